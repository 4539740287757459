/*
 * Stores and reads collected sticker packages in Room's package_collect table, which has a single
 * code column. Inserts and deletes go through two adapters built once in the constructor, and each
 * call runs in its own transaction. checkCollected is a blocking single-row lookup.
 * observeStickerPacks returns LiveData that reruns a full-table query whenever Room's invalidation
 * tracker reports a change to package_collect.
 */
package com.rallevex.sticker.data.collectStickerPackage;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public final class CollectStickerPackageDao_Impl implements CollectStickerPackageDao {
  public final RoomDatabase __db;

  public final EntityInsertionAdapter<CollectStickerPackage> __insertionAdapterOfCollectStickerPackage;

  public final EntityDeletionOrUpdateAdapter<CollectStickerPackage> __deletionAdapterOfCollectStickerPackage;

  public CollectStickerPackageDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfCollectStickerPackage = new EntityInsertionAdapter<CollectStickerPackage>(__db) {
      @Override
      public String createQuery() {
        // When the new row conflicts with an existing row, OR REPLACE replaces that row instead of
        // aborting the insert.
        return "INSERT OR REPLACE INTO `package_collect` (`code`) VALUES (?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, CollectStickerPackage value) {
        // A null code is bound as SQL NULL; otherwise the code fills the only placeholder.
        if (value.getStickerCode() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getStickerCode());
        }
      }
    };
    this.__deletionAdapterOfCollectStickerPackage = new EntityDeletionOrUpdateAdapter<CollectStickerPackage>(__db) {
      @Override
      public String createQuery() {
        // Rows match on code alone. A null code binds NULL, and code = NULL is never true in SQL,
        // so nothing is deleted.
        return "DELETE FROM `package_collect` WHERE `code` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, CollectStickerPackage value) {
        if (value.getStickerCode() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getStickerCode());
        }
      }
    };
  }

  @Override
  public void insert(final CollectStickerPackage collectPack) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfCollectStickerPackage.insert(collectPack);
      __db.setTransactionSuccessful();
    } finally {
      // If the adapter throws, setTransactionSuccessful is skipped and endTransaction rolls the
      // insert back.
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final CollectStickerPackage collectPack) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfCollectStickerPackage.handle(collectPack);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public CollectStickerPackage checkCollected(String code) {
    // Returns the matching row or null. A null argument binds NULL, which matches no row, so the
    // result is then null.
    final String _sql = "select * from package_collect where code = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (code == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, code);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfStickerCode = CursorUtil.getColumnIndexOrThrow(_cursor, "code");
      final CollectStickerPackage _result;
      // Only the first matching row is read.
      if(_cursor.moveToFirst()) {
        final String _tmpStickerCode;
        _tmpStickerCode = _cursor.getString(_cursorIndexOfStickerCode);
        _result = new CollectStickerPackage(_tmpStickerCode);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // Both are released even when reading throws, which returns the statement to Room's pool.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public LiveData<List<CollectStickerPackage>> observeStickerPacks() {
    final String _sql = "select * from package_collect";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The false flag runs each query outside a transaction. Every write that touches
    // package_collect triggers a rerun.
    return __db.getInvalidationTracker().createLiveData(new String[]{"package_collect"}, false, new Callable<List<CollectStickerPackage>>() {
      @Override
      public List<CollectStickerPackage> call() {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfStickerCode = CursorUtil.getColumnIndexOrThrow(_cursor, "code");
          // An empty table yields an empty list, not null.
          final List<CollectStickerPackage> _result = new ArrayList<CollectStickerPackage>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final CollectStickerPackage _item;
            final String _tmpStickerCode;
            _tmpStickerCode = _cursor.getString(_cursorIndexOfStickerCode);
            _item = new CollectStickerPackage(_tmpStickerCode);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      public void finalize() {
        // Every rerun of call reuses this statement, so it is released only once, when this
        // Callable is finalized.
        _statement.release();
      }
    });
  }
}
