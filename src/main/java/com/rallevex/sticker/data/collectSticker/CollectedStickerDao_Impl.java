/*
 * Stores and watches sticker rows in the `collectedSticker` table through Room. The constructor
 * builds two reusable adapters on the shared database: one writes a row with INSERT OR REPLACE,
 * the other deletes the row whose packCode and url both match. collect and uncollect each run
 * their adapter inside a transaction of their own. observerSticke returns a LiveData that queries
 * the table again for one packCode/url pair whenever the table changes.
 */
package com.rallevex.sticker.data.collectSticker;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import androidx.room.util.CursorUtil;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

@SuppressWarnings({"unchecked", "deprecation"})
public final class CollectedStickerDao_Impl implements CollectedStickerDao {
  // Database shared by both adapters and the query in observerSticke, so every write here joins
  // its transactions and every change is seen by its invalidation tracker.
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<CollectedSticker> __insertionAdapterOfCollectedSticker;

  private final EntityDeletionOrUpdateAdapter<CollectedSticker> __deletionAdapterOfCollectedSticker;

  public CollectedStickerDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfCollectedSticker = new EntityInsertionAdapter<CollectedSticker>(__db) {
      @Override
      public String createQuery() {
        // With OR REPLACE, a row that clashes with a stored one on a primary or unique key
        // replaces the stored row instead of failing the insert.
        return "INSERT OR REPLACE INTO `collectedSticker` (`url`,`packCode`) VALUES (?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, CollectedSticker value) {
        // Placeholder 1 is url and placeholder 2 is packCode, matching the column list above. A
        // null field is bound as SQL NULL.
        if (value.getUrl() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getUrl());
        }
        if (value.getPackCode() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getPackCode());
        }
      }
    };
    this.__deletionAdapterOfCollectedSticker = new EntityDeletionOrUpdateAdapter<CollectedSticker>(__db) {
      @Override
      public String createQuery() {
        // The placeholder order here is packCode then url, the reverse of the insert, so bind
        // fills slot 1 with packCode. Because `= NULL` is never true in SQL, an entity with a null
        // url or packCode deletes nothing.
        return "DELETE FROM `collectedSticker` WHERE `packCode` = ? AND `url` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, CollectedSticker value) {
        if (value.getPackCode() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getPackCode());
        }
        if (value.getUrl() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getUrl());
        }
      }
    };
  }

  @Override
  public void collect(final CollectedSticker sticker) {
    __db.assertNotSuspendingTransaction();
    // Setting the success flag before endTransaction commits the insert. If insert throws, the
    // finally block ends the transaction without that flag and the write is rolled back.
    __db.beginTransaction();
    try {
      __insertionAdapterOfCollectedSticker.insert(sticker);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public LiveData<CollectedSticker> observerSticke(final String url, final String packCode) {
    // Arguments are bound in SQL order, packCode first, whatever the method's (url, packCode)
    // order. A null argument is bound as NULL and then matches no row.
    final String _sql = "select * from collectedSticker where packCode = ? and url = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (packCode == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, packCode);
    }
    _argIndex = 2;
    if (url == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, url);
    }
    // The LiveData runs the callable again each time `collectedSticker` is written. It emits the
    // first matching row, or null when none matches. The bound statement must stay alive for that
    // whole period because every run reuses it.
    return __db.getInvalidationTracker().createLiveData(new String[]{"collectedSticker"}, false, new Callable<CollectedSticker>() {
      @Override
      public CollectedSticker call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "url");
          final int _cursorIndexOfPackCode = CursorUtil.getColumnIndexOrThrow(_cursor, "packCode");
          final CollectedSticker _result;
          // Only the first row is read; any further matches are ignored.
          if(_cursor.moveToFirst()) {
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
            _result = new CollectedSticker(_tmpUrl,_tmpPackCode);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // The pooled query object is returned here, once the callable is no longer reachable, and
      // not after a single run, because later runs still need it.
      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public void uncollect(final CollectedSticker sticker) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle runs the packCode/url delete. A sticker with no stored row deletes nothing and the
      // transaction still commits.
      __deletionAdapterOfCollectedSticker.handle(sticker);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  public static List<Class<?>> getRequiredConverters() {
    // No type converters are needed, since both columns are plain strings.
    return Collections.emptyList();
  }
}
