/*
 * Persists Sticker rows, each holding a url, a packCode and a collected flag, in the sticker table
 * through Room, and reads them back by pack code. The two insert adapters bind the columns the
 * same way but use different conflict policies: the single-sticker insert keeps a row that is
 * already stored, while the list insert replaces it. Each write runs in its own transaction, and
 * every DAO method blocks and refuses to run inside a suspending Room transaction.
 */
package com.rallevex.sticker.data.sticker;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import androidx.room.util.CursorUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class StickerDao_Impl implements StickerDao {
    private final RoomDatabase __db;

    private final EntityInsertionAdapter<Sticker> __insertionAdapterOfSticker;

    private final EntityInsertionAdapter<Sticker> __insertionAdapterOfSticker_1;

    public StickerDao_Impl(RoomDatabase __db) {
        this.__db = __db;
        // List inserts use OR REPLACE, so on a uniqueness conflict the stored row, including its
        // collected flag, is overwritten with the incoming values.
        this.__insertionAdapterOfSticker = new EntityInsertionAdapter<Sticker>(__db) {
            @Override
            public String createQuery() {
                return "INSERT OR REPLACE INTO `sticker` (`url`,`packCode`,`collected`) VALUES (?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, Sticker value) {
                if (value.getUrl() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, value.getUrl());
                }
                if (value.getPackCode() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, value.getPackCode());
                }
                // SQLite has no boolean column type, so collected is stored as 1 for true and 0
                // for false.
                final int _tmp;
                _tmp = value.getCollected() ? 1 : 0;
                statement.bindLong(3, _tmp);
            }
        };
        this.__insertionAdapterOfSticker_1 = new EntityInsertionAdapter<Sticker>(__db) {
            @Override
            public String createQuery() {
                // A sticker already stored keeps its row, collected flag included.
                return "INSERT OR IGNORE INTO `sticker` (`url`,`packCode`,`collected`) VALUES (?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, Sticker value) {
                if (value.getUrl() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, value.getUrl());
                }
                if (value.getPackCode() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, value.getPackCode());
                }
                statement.bindLong(3, value.getCollected() ? 1 : 0);
            }
        };
    }

    @Override
    public void insertSticker(Sticker sticker) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // Unlike insertStickers, this uses the OR IGNORE adapter, so a conflicting insert is
            // skipped without throwing and the transaction still commits.
            __insertionAdapterOfSticker_1.insert(sticker);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public void insertStickers(List<Sticker> list) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // Uses the OR REPLACE adapter, and the rows of the list either all commit together or
            // none do.
            __insertionAdapterOfSticker.insert(list);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public List<Sticker> getStickers(String string) {
        final String _sql = "select * from sticker where packCode = ?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        // A null pack code is bound as NULL, and because packCode = NULL is never true in SQL, the
        // query then returns an empty list rather than the stickers that have no pack code.
        if (string == null) {
            _statement.bindNull(1);
        } else {
            _statement.bindString(1, string);
        }
        __db.assertNotSuspendingTransaction();
        // The finally block closes the cursor and returns the pooled query statement, including
        // when a column lookup throws.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "url");
            final int _cursorIndexOfPackCode = CursorUtil.getColumnIndexOrThrow(_cursor, "packCode");
            final int _cursorIndexOfCollected = CursorUtil.getColumnIndexOrThrow(_cursor, "collected");
            final List<Sticker> _result = new ArrayList<Sticker>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final Sticker _item;
                final String _tmpUrl;
                if (_cursor.isNull(_cursorIndexOfUrl)) {
                    _tmpUrl = null;
                } else {
                    _tmpUrl = _cursor.getString(_cursorIndexOfUrl);
                }
                final String _tmpPackCode;
                if (_cursor.isNull(_cursorIndexOfPackCode)) {
                    _tmpPackCode = null;
                } else {
                    _tmpPackCode = _cursor.getString(_cursorIndexOfPackCode);
                }
                final boolean _tmpCollected;
                final int _tmp;
                // Any non-zero integer reads back as collected; for example, a stored 1 gives true
                // and 0 gives false, which matches how the inserts write the flag.
                _tmp = _cursor.getInt(_cursorIndexOfCollected);
                _tmpCollected = _tmp != 0;
                _item = new Sticker(_tmpUrl,_tmpPackCode,_tmpCollected);
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * No type converters are needed, because the boolean is mapped inline.
     */
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }
}
