/*
 * Manages StickerTag rows, each holding an id, a name, a sort value and a local_name, in the
 * stickertag table through Room. It supports single and bulk inserts, deletion by id, clearing the
 * table, and reads by id, by page or in full. Pages and full lists come back with the highest id
 * first, and observerTags wraps the paged query in a Kotlin Flow, while the other DAO methods
 * block and reject calls from inside a suspending Room transaction. Each write opens its own
 * transaction, and shared or pooled statements are returned in finally blocks so they can be
 * reused.
 */
package com.rallevex.sticker.data.stickerTag;

import android.database.Cursor;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import androidx.room.util.CursorUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlinx.coroutines.flow.Flow;

public final class StickerTagDao_Impl implements StickerTagDao {
    private final RoomDatabase __db;

    private final EntityInsertionAdapter<StickerTag> __insertionAdapterOfStickerTag;

    private final EntityInsertionAdapter<StickerTag> __insertionAdapterOfStickerTag_1;

    private final EntityDeletionOrUpdateAdapter<StickerTag> __deletionAdapterOfStickerTag;

    private final SharedSQLiteStatement __preparedStmtOfClearAll;

    public StickerTagDao_Impl(RoomDatabase __db) {
        this.__db = __db;
        // Single-tag inserts use OR REPLACE, so inserting a tag whose id is already stored
        // overwrites the stored name, sort and local name.
        this.__insertionAdapterOfStickerTag = new EntityInsertionAdapter<StickerTag>(__db) {
            @Override
            public String createQuery() {
                // The column order here must match the bind indexes below: id is 1, name is 2,
                // sort is 3 and local_name is 4.
                return "INSERT OR REPLACE INTO `stickertag` (`id`,`name`,`sort`,`local_name`) VALUES (?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, StickerTag value) {
                // id and sort are bound as integers, while name and local_name may be null and are
                // then bound as SQL NULL.
                statement.bindLong(1, value.getId());
                if (value.getTagName() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, value.getTagName());
                }
                statement.bindLong(3, value.getSort());
                if (value.getLocalName() == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, value.getLocalName());
                }
            }
        };
        // Backs insertTags and binds the columns exactly like the REPLACE adapter above, so only
        // the conflict policy differs.
        this.__insertionAdapterOfStickerTag_1 = new EntityInsertionAdapter<StickerTag>(__db) {
            @Override
            public String createQuery() {
                // A tag whose id is already stored keeps the stored row.
                return "INSERT OR IGNORE INTO `stickertag` (`id`,`name`,`sort`,`local_name`) VALUES (?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, StickerTag value) {
                statement.bindLong(1, value.getId());
                if (value.getTagName() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, value.getTagName());
                }
                statement.bindLong(3, value.getSort());
                if (value.getLocalName() == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, value.getLocalName());
                }
            }
        };
        // Deletes by id alone, so the other fields of the passed tag are ignored, and a tag whose
        // id is not stored deletes nothing without raising an error.
        this.__deletionAdapterOfStickerTag = new EntityDeletionOrUpdateAdapter<StickerTag>(__db) {
            @Override
            public String createQuery() {
                return "DELETE FROM `stickertag` WHERE `id` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, StickerTag value) {
                statement.bindLong(1, value.getId());
            }
        };
        // A single delete-all statement, handed out by acquire and taken back by release in
        // clearAll.
        this.__preparedStmtOfClearAll = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                final String _query = "delete from stickertag";
                return _query;
            }
        };
    }

    @Override
    public void insertTag(StickerTag tag) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // Unlike insertTags, this overwrites a stored tag with the same id; for example,
            // calling insertTag and then insertTags with the same id leaves insertTag's values in
            // place.
            __insertionAdapterOfStickerTag.insert(tag);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public void insertTags(List<StickerTag> list) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // Inserts the whole list in one transaction, so a failure writes none of it; a tag
            // whose id is already stored is skipped.
            __insertionAdapterOfStickerTag_1.insert(list);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public void deleteTag(StickerTag tag) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // handle runs the id-based delete for this one tag inside the transaction opened
            // above.
            __deletionAdapterOfStickerTag.handle(tag);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    /**
     * Removes every tag with one statement inside a transaction, and on an empty table it commits
     * with nothing removed.
     */
    @Override
    public void clearAll() {
        __db.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = __preparedStmtOfClearAll.acquire();
        __db.beginTransaction();
        try {
            // runs the delete statement
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            // The statement goes back to the pool after the transaction ends, whether or not the
            // delete succeeded.
            __preparedStmtOfClearAll.release(_stmt);
        }
    }

    @Override
    public Flow<List<StickerTag>> observerTags(int offset, int limit) {
        // Placeholders follow their order in the SQL, limit first and offset second, which is why
        // limit binds to index 1 although it is the method's second parameter.
        final String _sql = "select * from stickertag order by id desc limit ? offset ?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
        int _argIndex = 1;
        // For example, with ids 1 to 50 stored, offset 20 and limit 10 yield ids 30 down to 21.
        _statement.bindLong(_argIndex, limit);
        _argIndex = 2;
        _statement.bindLong(_argIndex, offset);
        // call() runs again every time the flow re-queries, always with the same bound statement.
        // So call() only closes its cursor, and release() is applied to _statement solely in finalize.
        final Callable<List<StickerTag>> _callable = new Callable<List<StickerTag>>() {
            @Override
            public void finalize() {
                _statement.release();
            }

            @Override
            public List<StickerTag> call() throws Exception {
                // Every re-query reuses the same bound statement, so limit and offset stay fixed
                // for the life of the flow, and a different page needs a new observerTags call.
                final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                try {
                    // Column indexes are looked up by name on every run, so the column order in
                    // the table does not matter, and a missing column throws.
                    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
                    final int _cursorIndexOfSort = CursorUtil.getColumnIndexOrThrow(_cursor, "sort");
                    final int _cursorIndexOfLocalName = CursorUtil.getColumnIndexOrThrow(_cursor, "local_name");
                    final List<StickerTag> _result = new ArrayList<StickerTag>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        final StickerTag _item;
                        final int _tmpId;
                        _tmpId = _cursor.getInt(_cursorIndexOfId);
                        final String _tmpTagName;
                        if (_cursor.isNull(_cursorIndexOfName)) {
                            _tmpTagName = null;
                        } else {
                            _tmpTagName = _cursor.getString(_cursorIndexOfName);
                        }
                        final int _tmpSort;
                        _tmpSort = _cursor.getInt(_cursorIndexOfSort);
                        final String _tmpLocalName;
                        if (_cursor.isNull(_cursorIndexOfLocalName)) {
                            _tmpLocalName = null;
                        } else {
                            _tmpLocalName = _cursor.getString(_cursorIndexOfLocalName);
                        }
                        _item = new StickerTag(_tmpId,_tmpTagName,_tmpSort,_tmpLocalName);
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    _cursor.close();
                }
            }
        };
        // flow that re-runs the query whenever the stickertag table changes
        return CoroutinesRoom.createFlow(__db, false, new String[]{"stickertag"}, _callable);
    }

    /**
     * Returns the tag with the given id, or null when none is stored, reading only the first row
     * of the result.
     */
    @Override
    public StickerTag queryTags(int id) {
        final String _sql = "select * from stickertag where id = ?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, id);
        __db.assertNotSuspendingTransaction();
        // The query runs without copying the cursor and with no cancellation signal.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
            final int _cursorIndexOfSort = CursorUtil.getColumnIndexOrThrow(_cursor, "sort");
            final int _cursorIndexOfLocalName = CursorUtil.getColumnIndexOrThrow(_cursor, "local_name");
            // The result stays null unless moveToFirst finds a row, so an unknown id gives null
            // rather than an exception.
            StickerTag _result = null;
            if (_cursor.moveToFirst()) {
                final int _tmpId;
                _tmpId = _cursor.getInt(_cursorIndexOfId);
                final String _tmpTagName;
                if (_cursor.isNull(_cursorIndexOfName)) {
                    _tmpTagName = null;
                } else {
                    _tmpTagName = _cursor.getString(_cursorIndexOfName);
                }
                final int _tmpSort;
                _tmpSort = _cursor.getInt(_cursorIndexOfSort);
                final String _tmpLocalName;
                if (_cursor.isNull(_cursorIndexOfLocalName)) {
                    _tmpLocalName = null;
                } else {
                    _tmpLocalName = _cursor.getString(_cursorIndexOfLocalName);
                }
                _result = new StickerTag(_tmpId,_tmpTagName,_tmpSort,_tmpLocalName);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Does the same paging as observerTags but as a single blocking read; for example, with ids 1
     * to 5 stored, offset 3 and limit 10 return ids 2 and 1, and an offset past the end returns an
     * empty list.
     */
    @Override
    public List<StickerTag> queryTags(int offset, int limit) {
        final String _sql = "select * from stickertag order by id desc limit ? offset ?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
        int _argIndex = 1;
        // SQLite treats a negative limit as having no upper bound, so a limit of -1 returns every
        // row after the offset.
        _statement.bindLong(_argIndex, limit);
        _argIndex = 2;
        _statement.bindLong(_argIndex, offset);
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
            final int _cursorIndexOfSort = CursorUtil.getColumnIndexOrThrow(_cursor, "sort");
            final int _cursorIndexOfLocalName = CursorUtil.getColumnIndexOrThrow(_cursor, "local_name");
            final List<StickerTag> _result = new ArrayList<StickerTag>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final StickerTag _item;
                final int _tmpId;
                _tmpId = _cursor.getInt(_cursorIndexOfId);
                final String _tmpTagName;
                if (_cursor.isNull(_cursorIndexOfName)) {
                    _tmpTagName = null;
                } else {
                    _tmpTagName = _cursor.getString(_cursorIndexOfName);
                }
                final int _tmpSort;
                _tmpSort = _cursor.getInt(_cursorIndexOfSort);
                final String _tmpLocalName;
                if (_cursor.isNull(_cursorIndexOfLocalName)) {
                    _tmpLocalName = null;
                } else {
                    _tmpLocalName = _cursor.getString(_cursorIndexOfLocalName);
                }
                _item = new StickerTag(_tmpId,_tmpTagName,_tmpSort,_tmpLocalName);
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Reads the whole table, highest id first, in one blocking query and holds the full list in
     * memory at once.
     */
    @Override
    public List<StickerTag> queryTags() {
        final String _sql = "select * from stickertag order by id desc";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
            final int _cursorIndexOfSort = CursorUtil.getColumnIndexOrThrow(_cursor, "sort");
            final int _cursorIndexOfLocalName = CursorUtil.getColumnIndexOrThrow(_cursor, "local_name");
            // The list is presized to the cursor's row count so it never grows while filling, and
            // an empty table gives an empty list, not null.
            final List<StickerTag> _result = new ArrayList<StickerTag>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final StickerTag _item;
                final int _tmpId;
                _tmpId = _cursor.getInt(_cursorIndexOfId);
                final String _tmpTagName;
                if (_cursor.isNull(_cursorIndexOfName)) {
                    _tmpTagName = null;
                } else {
                    _tmpTagName = _cursor.getString(_cursorIndexOfName);
                }
                final int _tmpSort;
                _tmpSort = _cursor.getInt(_cursorIndexOfSort);
                final String _tmpLocalName;
                if (_cursor.isNull(_cursorIndexOfLocalName)) {
                    _tmpLocalName = null;
                } else {
                    _tmpLocalName = _cursor.getString(_cursorIndexOfLocalName);
                }
                _item = new StickerTag(_tmpId,_tmpTagName,_tmpSort,_tmpLocalName);
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * No type converters are needed, because every column maps to an int or a String.
     */
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }
}
