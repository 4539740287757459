/*
 * Saves and loads rows of the `recommend` table via Room. The constructor sets up one insertion
 * adapter that converts a RecommendSticker into an INSERT OR REPLACE statement. insert and
 * insertAll each run it within a transaction on the RoomDatabase shared by all methods.
 * getRecommendStickers turns cursor rows back into RecommendSticker objects, sorted by descending
 * weight. Calls made inside a suspending transaction are rejected by the assertion at the top of
 * each method.
 */
package com.rallevex.sticker.data.recommendSticker;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.List;

public final class RecommendStickerDao_Impl implements RecommendStickerDao {
    public final RoomDatabase __db;

    public final EntityInsertionAdapter<RecommendSticker> __insertionAdapterOfRecommendSticker;

    public RecommendStickerDao_Impl(RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfRecommendSticker = new EntityInsertionAdapter<RecommendSticker>(__db) {
            @Override
            public String createQuery() {
                // nullif(?, 0) means a zero id is written as NULL and a nonzero id such as 12
                // stays 12. Conflicting rows are replaced because of OR REPLACE.
                return "INSERT OR REPLACE INTO `recommend` (`code`,`weight`,`id`) VALUES (?,?,nullif(?, 0))";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, RecommendSticker value) {
                // A missing code is written as SQL NULL through bindNull, so bindString only ever
                // receives a non-null value.
                if (value.getStickerCode() == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindString(1, value.getStickerCode());
                }
                stmt.bindLong(2, value.getWeight());
                // The id is passed as-is; turning 0 into NULL is left to the query text.
                stmt.bindLong(3, value.getId());
            }
        };
    }

    @Override
    public void insert(RecommendSticker sticker) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            __insertionAdapterOfRecommendSticker.insert(sticker);
            // The transaction commits only if this point is reached; an exception leaves it
            // unmarked and endTransaction rolls it back.
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public void insertAll(List<RecommendSticker> list) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // The list is inserted as a single unit: all elements or, if one fails, none.
            __insertionAdapterOfRecommendSticker.insert(list);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public List<RecommendSticker> getRecommendStickers() {
        // Higher weights come first; rows with equal weight have no defined order.
        final String _sql = "select * from recommend order by weight desc";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            // Columns are found by name before iterating, and getColumnIndexOrThrow fails fast if
            // one is missing.
            final int _cursorIndexOfStickerCode = CursorUtil.getColumnIndexOrThrow(_cursor, "code");
            final int _cursorIndexOfWeight = CursorUtil.getColumnIndexOrThrow(_cursor, "weight");
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            // Sizing uses getCount, and an empty result is an empty list.
            final List<RecommendSticker> _result = new ArrayList<RecommendSticker>(_cursor.getCount());
            while(_cursor.moveToNext()) {
                final RecommendSticker _item;
                final String _tmpStickerCode;
                _tmpStickerCode = _cursor.getString(_cursorIndexOfStickerCode);
                final int _tmpWeight;
                _tmpWeight = _cursor.getInt(_cursorIndexOfWeight);
                final int _tmpId;
                _tmpId = _cursor.getInt(_cursorIndexOfId);
                _item = new RecommendSticker(_tmpStickerCode,_tmpWeight,_tmpId);
                _result.add(_item);
            }
            return _result;
        } finally {
            // The cursor is closed and the statement released on every exit path.
            _cursor.close();
            _statement.release();
        }
    }
}
