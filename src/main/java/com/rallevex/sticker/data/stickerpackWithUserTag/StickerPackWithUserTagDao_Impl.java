/*
 * Stores and reads links between a sticker pack code and a user tag in the stickerpack_usertag
 * table through Room. The constructor builds two reusable statements: an insert that replaces
 * conflicting rows, and a delete by code. Both insert methods share the insert statement,
 * deleteTags uses the delete, and queryTags builds a fresh query on each call. Every write runs
 * inside its own transaction. Every method first checks that it is not called inside a suspending
 * transaction.
 */
package com.rallevex.sticker.data.stickerpackWithUserTag;

import android.database.Cursor;

import androidx.room.util.CursorUtil;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class StickerPackWithUserTagDao_Impl implements StickerPackWithUserTagDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<StickerPackWithUserTag> __insertionAdapterOfStickerPackWithUserTag;

  private final SharedSQLiteStatement __preparedStmtOfDeleteTags;

  public StickerPackWithUserTagDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // Compiled once and reused by both insert methods. OR REPLACE means a new row that clashes
    // with an existing one on a unique or primary key overwrites it instead of failing.
    this.__insertionAdapterOfStickerPackWithUserTag = new EntityInsertionAdapter<StickerPackWithUserTag>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `stickerpack_usertag` (`code`,`tag`) VALUES (?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, StickerPackWithUserTag value) {
        // A null getter binds SQL NULL rather than text, so a missing code or tag is stored as
        // NULL.
        if (value.getPackCode() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getPackCode());
        }
        if (value.getUserTag() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getUserTag());
        }
      }
    };
    // Shared statement reused between calls. Each acquire must be paired with a release, as
    // deleteTags does in its finally block.
    this.__preparedStmtOfDeleteTags = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "delete from stickerpack_usertag where code=? ";
        return _query;
      }
    };
  }

  @Override
  public void insert(final StickerPackWithUserTag data) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfStickerPackWithUserTag.insert(data);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteTags(final String packCode) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteTags.acquire();
    int _argIndex = 1;
    // A null code is bound as NULL. Since code=NULL is never true in SQL, the delete then removes
    // nothing.
    if (packCode == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, packCode);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Released only after the transaction ends, so the statement is free for the next caller
      // even when the delete throws.
      __preparedStmtOfDeleteTags.release(_stmt);
    }
  }

  @Override
  public List<StickerPackWithUserTag> queryTags(final String packCode) {
    final String _sql = "select * from stickerpack_usertag where code=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (packCode == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, packCode);
    }
    __db.assertNotSuspendingTransaction();
    // false skips copying the cursor into memory first, and null passes no cancellation signal.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfPackCode = CursorUtil.getColumnIndexOrThrow(_cursor, "code");
      final int _cursorIndexOfUserTag = CursorUtil.getColumnIndexOrThrow(_cursor, "tag");
      // There is no ORDER BY, so rows come back in whatever order SQLite yields. A code with three
      // tags gives a list of three, and an unknown or null code gives an empty list, never null.
      final List<StickerPackWithUserTag> _result = new ArrayList<StickerPackWithUserTag>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final StickerPackWithUserTag _item;
        final String _tmpPackCode;
        if (_cursor.isNull(_cursorIndexOfPackCode)) {
          _tmpPackCode = null;
        } else {
          _tmpPackCode = _cursor.getString(_cursorIndexOfPackCode);
        }
        final String _tmpUserTag;
        if (_cursor.isNull(_cursorIndexOfUserTag)) {
          _tmpUserTag = null;
        } else {
          _tmpUserTag = _cursor.getString(_cursorIndexOfUserTag);
        }
        _item = new StickerPackWithUserTag(_tmpPackCode,_tmpUserTag);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public void insert(final List<StickerPackWithUserTag> datas) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The whole list goes in under one transaction, so if any row fails, none of them are kept.
      __insertionAdapterOfStickerPackWithUserTag.insert(datas);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
