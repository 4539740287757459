/*
 * Stores and reads rows of the recommend table, each holding a pack code in column code and a tag
 * name, through Room. The constructor prepares an insert-or-replace adapter and one reusable
 * delete statement against the shared RoomDatabase. insertRecommends and clearRecommend each run
 * in their own transaction, and queryRecommends reads every row back into Recommend objects. Each
 * DAO method blocks and rejects calls made from inside a suspending Room transaction.
 */
package com.rallevex.sticker.data.recommend;

import android.database.Cursor;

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

public final class RecommendDao_Impl implements RecommendDao {
    private final RoomDatabase __db;

    private final EntityInsertionAdapter<Recommend> __insertionAdapterOfRecommend;

    private final SharedSQLiteStatement __preparedStmtOfClearRecommend;

    public RecommendDao_Impl(RoomDatabase __db) {
        this.__db = __db;
        // On a uniqueness conflict, OR REPLACE deletes the stored row and writes the new one, so a
        // conflicting insert overwrites instead of failing.
        this.__insertionAdapterOfRecommend = new EntityInsertionAdapter<Recommend>(__db) {
            @Override
            public String createQuery() {
                return "INSERT OR REPLACE INTO `recommend` (`code`,`tagName`) VALUES (?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, Recommend value) {
                // Placeholder 1 is code and placeholder 2 is tagName, and a null field is bound
                // explicitly as SQL NULL.
                if (value.getPackCode() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, value.getPackCode());
                }
                if (value.getTagName() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, value.getTagName());
                }
            }
        };
        // One compiled delete statement is shared across calls, with acquire handing it out and
        // release taking it back.
        this.__preparedStmtOfClearRecommend = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                final String _query = "delete from recommend";
                return _query;
            }
        };
    }

    @Override
    public void insertRecommends(List<Recommend> list) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // The whole list is written under one transaction, so if any row fails none are kept;
            // an empty list commits without writing anything.
            __insertionAdapterOfRecommend.insert(list);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public void clearRecommend() {
        __db.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = __preparedStmtOfClearRecommend.acquire();
        __db.beginTransaction();
        try {
            // runs the delete statement
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            // The statement is released only after the transaction ends, and the finally block
            // makes it free for the next clearRecommend call even when the delete throws.
            __preparedStmtOfClearRecommend.release(_stmt);
        }
    }

    @Override
    public List<Recommend> queryRecommends() {
        final String _sql = "select * from recommend";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        __db.assertNotSuspendingTransaction();
        // Runs the query without copying the cursor and with no cancellation signal, and the
        // finally block closes the cursor and returns the pooled statement.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final int _cursorIndexOfPackCode = CursorUtil.getColumnIndexOrThrow(_cursor, "code");
            final int _cursorIndexOfTagName = CursorUtil.getColumnIndexOrThrow(_cursor, "tagName");
            // Rows come in SQLite's own order because the query has no ORDER BY, and an empty
            // table gives an empty list, not null.
            final List<Recommend> _result = new ArrayList<Recommend>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final Recommend _item;
                final String _tmpPackCode;
                if (_cursor.isNull(_cursorIndexOfPackCode)) {
                    _tmpPackCode = null;
                } else {
                    _tmpPackCode = _cursor.getString(_cursorIndexOfPackCode);
                }
                final String _tmpTagName;
                if (_cursor.isNull(_cursorIndexOfTagName)) {
                    _tmpTagName = null;
                } else {
                    _tmpTagName = _cursor.getString(_cursorIndexOfTagName);
                }
                _item = new Recommend(_tmpPackCode,_tmpTagName);
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * No type converters are needed, because both columns map straight to strings.
     */
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }
}
