/*
 * Stores sticker packs in the `pack` table and single stickers in the `sticker` table on a Room
 * database, each row carrying a collected flag kept as 1 or 0. The constructor builds two insert
 * adapters, one update adapter and two shared update statements once, and each write method reuses
 * them inside its own transaction. The three collect* methods run the interface's DefaultImpls
 * logic inside one transaction, so the several DAO calls it makes commit or roll back together.
 * Reads come back as a plain value, as a LiveData that re-runs its query when the watched table
 * changes, or as a PagingSource of packs that reloads on changes to `pack`.
 */
package com.rallevex.sticker.data.collectPack;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.paging.DataSource;
import androidx.paging.PagingSource;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.paging.LimitOffsetDataSource;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.rallevex.sticker.data.sticker.Sticker;
import com.rallevex.sticker.data.stickerpack.StickerPack;

import androidx.room.util.CursorUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

@SuppressWarnings({"unchecked", "deprecation"})
public final class CollectedPackDao_Impl implements CollectedPackDao {
  // Database that every adapter, statement, query and transaction in this class runs against.
  private final RoomDatabase __db;

  // Writes a full pack row; OR IGNORE means a row that would break a unique or primary-key
  // constraint is skipped, so an existing pack keeps its stored values.
  private final EntityInsertionAdapter<StickerPack> __insertionAdapterOfStickerPack;

  private final EntityInsertionAdapter<Sticker> __insertionAdapterOfSticker;

  // Rewrites only code, collected and timestamp of the pack row whose code matches; the other
  // columns keep their stored values.
  private final EntityDeletionOrUpdateAdapter<CollectedPack> __updateAdapterOfCollectedPackAsStickerPack;

  // Shared statements are compiled once and lent out through acquire/release, so each caller must
  // release the statement it acquired.
  private final SharedSQLiteStatement __preparedStmtOfUpdateStickerCollectState;

  private final SharedSQLiteStatement __preparedStmtOfUpdatePackUser;

  public CollectedPackDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfStickerPack = new EntityInsertionAdapter<StickerPack>(__db) {
      @Override
      public String createQuery() {
        // The column order here fixes the bind indices 1 to 18 used in bind below; adding or
        // moving a column means renumbering both.
        return "INSERT OR IGNORE INTO `pack` (`user_id`,`code`,`identifier`,`tag_id`,`name`,`author`,`preview`,`baseurl`,`sticker_num`,`bucket`,`region`,`hot`,`collect_times`,`collected`,`customed`,`pending`,`timestamp`,`telegram_url`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, StickerPack value) {
        // Each String field is null-checked because bindString does not take null; a null field is
        // stored as SQL NULL.
        if (value.getUserID() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, value.getUserID());
        }
        if (value.getCode() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, value.getCode());
        }
        if (value.getIdentifier() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, value.getIdentifier());
        }
        // Primitive fields have no null case and are bound as they are.
        statement.bindLong(4, value.getTagID());
        if (value.getName() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, value.getName());
        }
        if (value.getAuthor() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, value.getAuthor());
        }
        if (value.getPreview() == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, value.getPreview());
        }
        if (value.getBaseUrl() == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, value.getBaseUrl());
        }
        statement.bindLong(9, value.getStickerNum());
        if (value.getBucket() == null) {
          statement.bindNull(10);
        } else {
          statement.bindString(10, value.getBucket());
        }
        if (value.getRegion() == null) {
          statement.bindNull(11);
        } else {
          statement.bindString(11, value.getRegion());
        }
        statement.bindLong(12, value.getHot());
        statement.bindLong(13, value.getCollectTimes());
        // Booleans are stored as integers, e.g. collected true binds 1 and false binds 0; the
        // readers treat any non-zero value as true.
        final int _tmp;
        _tmp = value.getCollected() ? 1 : 0;
        statement.bindLong(14, _tmp);
        final int _tmp_1;
        _tmp_1 = value.getCustomed() ? 1 : 0;
        statement.bindLong(15, _tmp_1);
        final int _tmp_2;
        _tmp_2 = value.getPending() ? 1 : 0;
        statement.bindLong(16, _tmp_2);
        // The entity's update time is written to the `timestamp` column, which
        // getCollectedPacks(boolean) sorts on.
        statement.bindLong(17, value.getUpdateTime());
        if (value.getTelegramUrl() == null) {
          statement.bindNull(18);
        } else {
          statement.bindString(18, value.getTelegramUrl());
        }
      }
    };
    this.__insertionAdapterOfSticker = new EntityInsertionAdapter<Sticker>(__db) {
      @Override
      public String createQuery() {
        // With OR IGNORE, inserting a sticker whose row already exists leaves that row, including
        // its collected flag, unchanged.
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
        final int _tmp;
        _tmp = value.getCollected() ? 1 : 0;
        statement.bindLong(3, _tmp);
      }
    };
    this.__updateAdapterOfCollectedPackAsStickerPack = new EntityDeletionOrUpdateAdapter<CollectedPack>(__db) {
      @Override
      public String createQuery() {
        // Parameter 1 sets code and parameter 4 selects the row; both are bound from the same
        // getCode(), so the code itself stays the same.
        return "UPDATE OR ABORT `pack` SET `code` = ?,`collected` = ?,`timestamp` = ? WHERE `code` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, CollectedPack value) {
        if (value.getCode() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, value.getCode());
        }
        final int _tmp;
        _tmp = value.getCollected() ? 1 : 0;
        statement.bindLong(2, _tmp);
        statement.bindLong(3, value.getUpdateTime());
        // A null code binds NULL here, and `code = NULL` matches no row in SQL, so nothing is
        // updated.
        if (value.getCode() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, value.getCode());
        }
      }
    };
    this.__preparedStmtOfUpdateStickerCollectState = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Bind order is collected, packCode, url, as used by updateStickerCollectState.
        final String _query = "update sticker set collected = ? where packCode = ? and url =?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdatePackUser = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Moves every pack of one user id to another and blanks baseurl and region to empty
        // strings; parameter 1 is the new id and parameter 2 the old one.
        final String _query = "update pack set user_id=?, baseurl='', region='' where user_id = ?";
        return _query;
      }
    };
  }

  // The empty list means these columns need no type converters: every field read or written here
  // is a String, int, long or boolean.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public void collectOrIgnorePacks(final List<StickerPack> stickerPacks) {
    // If the default implementation throws, setTransactionSuccessful is skipped and endTransaction
    // rolls back every write it made.
    __db.beginTransaction();
    try {
      CollectedPackDao.DefaultImpls.collectOrIgnorePacks(this, stickerPacks);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void collectOrUncollectPack(final StickerPack stickerPack, final boolean collected) {
    // Same wrapping: the DefaultImpls writes for one pack commit together or not at all.
    __db.beginTransaction();
    try {
      CollectedPackDao.DefaultImpls.collectOrUncollectPack(this, stickerPack, collected);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void collectOrUncollectSticker(final String packCode, final String url,
      final boolean collected) {
    // Same wrapping for the DefaultImpls sticker path, which may combine several DAO calls in one
    // commit.
    __db.beginTransaction();
    try {
      CollectedPackDao.DefaultImpls.collectOrUncollectSticker(this, packCode, url, collected);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public PagingSource<Integer, StickerPack> getCollectedPacks(final boolean collected) {
    // Newest packs come first, by timestamp in descending order.
    final String _sql = "select * from pack where collected = ? order by timestamp desc";
    // The query object is not released here, because every data source created below keeps using
    // it for its page queries.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    final int _tmp = collected ? 1 : 0;
    _statement.bindLong(_argIndex, _tmp);
    // Builds an older-style DataSource.Factory and turns it into a PagingSource; each create()
    // returns a LimitOffsetDataSource that pages this query and watches table `pack`.
    return new DataSource.Factory<Integer, StickerPack>() {
      @Override
      public LimitOffsetDataSource<StickerPack> create() {
        return new LimitOffsetDataSource<StickerPack>(__db, _statement, false, false, "pack") {
          @Override
          public List<StickerPack> convertRows(Cursor cursor) {
            // Column indices are looked up by name for each converted page, so the column order of
            // `select *` does not matter; a missing column throws.
            final int _cursorIndexOfUserID = CursorUtil.getColumnIndexOrThrow(cursor, "user_id");
            final int _cursorIndexOfCode = CursorUtil.getColumnIndexOrThrow(cursor, "code");
            final int _cursorIndexOfIdentifier = CursorUtil.getColumnIndexOrThrow(cursor, "identifier");
            final int _cursorIndexOfTagID = CursorUtil.getColumnIndexOrThrow(cursor, "tag_id");
            final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(cursor, "name");
            final int _cursorIndexOfAuthor = CursorUtil.getColumnIndexOrThrow(cursor, "author");
            final int _cursorIndexOfPreview = CursorUtil.getColumnIndexOrThrow(cursor, "preview");
            final int _cursorIndexOfBaseUrl = CursorUtil.getColumnIndexOrThrow(cursor, "baseurl");
            final int _cursorIndexOfStickerNum = CursorUtil.getColumnIndexOrThrow(cursor, "sticker_num");
            final int _cursorIndexOfBucket = CursorUtil.getColumnIndexOrThrow(cursor, "bucket");
            final int _cursorIndexOfRegion = CursorUtil.getColumnIndexOrThrow(cursor, "region");
            final int _cursorIndexOfHot = CursorUtil.getColumnIndexOrThrow(cursor, "hot");
            final int _cursorIndexOfCollectTimes = CursorUtil.getColumnIndexOrThrow(cursor, "collect_times");
            final int _cursorIndexOfCollected = CursorUtil.getColumnIndexOrThrow(cursor, "collected");
            final int _cursorIndexOfCustomed = CursorUtil.getColumnIndexOrThrow(cursor, "customed");
            final int _cursorIndexOfPending = CursorUtil.getColumnIndexOrThrow(cursor, "pending");
            final int _cursorIndexOfUpdateTime = CursorUtil.getColumnIndexOrThrow(cursor, "timestamp");
            final int _cursorIndexOfTelegramUrl = CursorUtil.getColumnIndexOrThrow(cursor, "telegram_url");
            // The list is sized to the page's row count up front.
            final List<StickerPack> _result = new ArrayList<StickerPack>(cursor.getCount());
            while(cursor.moveToNext()) {
              final StickerPack _item;
              final String _tmpUserID;
              _tmpUserID = cursor.isNull(_cursorIndexOfUserID) ? null : cursor.getString(_cursorIndexOfUserID);
              final String _tmpCode;
              _tmpCode = cursor.isNull(_cursorIndexOfCode) ? null : cursor.getString(_cursorIndexOfCode);
              final String _tmpIdentifier;
              _tmpIdentifier = cursor.isNull(_cursorIndexOfIdentifier) ? null : cursor.getString(_cursorIndexOfIdentifier);
              final int _tmpTagID;
              _tmpTagID = cursor.getInt(_cursorIndexOfTagID);
              final String _tmpName;
              _tmpName = cursor.isNull(_cursorIndexOfName) ? null : cursor.getString(_cursorIndexOfName);
              final String _tmpAuthor;
              _tmpAuthor = cursor.isNull(_cursorIndexOfAuthor) ? null : cursor.getString(_cursorIndexOfAuthor);
              final String _tmpPreview;
              _tmpPreview = cursor.isNull(_cursorIndexOfPreview) ? null : cursor.getString(_cursorIndexOfPreview);
              final String _tmpBaseUrl;
              _tmpBaseUrl = cursor.isNull(_cursorIndexOfBaseUrl) ? null : cursor.getString(_cursorIndexOfBaseUrl);
              final int _tmpStickerNum;
              _tmpStickerNum = cursor.getInt(_cursorIndexOfStickerNum);
              final String _tmpBucket;
              _tmpBucket = cursor.isNull(_cursorIndexOfBucket) ? null : cursor.getString(_cursorIndexOfBucket);
              final String _tmpRegion;
              _tmpRegion = cursor.isNull(_cursorIndexOfRegion) ? null : cursor.getString(_cursorIndexOfRegion);
              final int _tmpHot;
              _tmpHot = cursor.getInt(_cursorIndexOfHot);
              final int _tmpCollectTimes;
              _tmpCollectTimes = cursor.getInt(_cursorIndexOfCollectTimes);
              final boolean _tmpCollected;
              final int _tmp;
              _tmp = cursor.getInt(_cursorIndexOfCollected);
              // Any non-zero stored value reads as true, so 1 becomes true and 0 becomes false.
              _tmpCollected = _tmp != 0;
              final boolean _tmpCustomed;
              final int _tmp_1;
              _tmp_1 = cursor.getInt(_cursorIndexOfCustomed);
              _tmpCustomed = _tmp_1 != 0;
              final boolean _tmpPending;
              final int _tmp_2;
              _tmp_2 = cursor.getInt(_cursorIndexOfPending);
              _tmpPending = _tmp_2 != 0;
              final long _tmpUpdateTime;
              _tmpUpdateTime = cursor.getLong(_cursorIndexOfUpdateTime);
              final String _tmpTelegramUrl;
              _tmpTelegramUrl = cursor.isNull(_cursorIndexOfTelegramUrl) ? null : cursor.getString(_cursorIndexOfTelegramUrl);
              // Arguments must follow the StickerPack constructor's parameter order, which differs
              // in naming but matches the column order of the insert above.
              _item = new StickerPack(_tmpUserID,_tmpCode,_tmpIdentifier,_tmpTagID,_tmpName,_tmpAuthor,_tmpPreview,_tmpBaseUrl,_tmpStickerNum,_tmpBucket,_tmpRegion,_tmpHot,_tmpCollectTimes,_tmpCollected,_tmpCustomed,_tmpPending,_tmpUpdateTime,_tmpTelegramUrl);
              _result.add(_item);
            }
            return _result;
          }
        };
      }
    }.asPagingSourceFactory().invoke();
  }

  @Override
  public boolean getStickerCollectState(final String packCode, final String url) {
    final String _sql = "select collected from sticker where packCode = ? and url = ?";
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
    // Checks the caller is not inside a suspending transaction before running this blocking query.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final boolean _result;
      if(_cursor.moveToFirst()) {
        final int _tmp;
        _tmp = _cursor.getInt(0);
        _result = _tmp != 0;
      } else {
        _result = false;
      }
      return _result;
    } finally {
      // The cursor is closed and the query object released even when reading throws, so the pooled
      // query can be reused.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public void insertSticker(final Sticker sticker) {
    // Wraps the single insert in a transaction; with OR IGNORE a duplicate sticker is skipped
    // without an error.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfSticker.insert(sticker);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertStickerPack(final StickerPack stickerPack) {
    // Same pattern for a pack: a duplicate is skipped and the stored row is not overwritten.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfStickerPack.insert(stickerPack);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public LiveData<Boolean> observerPackCollectedState(final String code) {
    final String _sql = "select collected from pack where code =?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (code == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, code);
    }
    return __db.getInvalidationTracker().createLiveData(new String[]{"pack"}, false, new Callable<Boolean>() {
      @Override
      public void finalize() {
        // The query object has to outlive each call because the LiveData re-runs it, so it is
        // released only when the callable is finalized.
        _statement.release();
      }

      @Override
      public Boolean call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final Boolean _result;
          if (_cursor.moveToFirst()) {
            final Integer _tmp;
            if (_cursor.isNull(0)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getInt(0);
            }
            // A stored 1 gives true, 0 gives false and NULL stays null instead of defaulting to
            // false.
            _result = _tmp == null ? null : _tmp != 0;
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }
    });
  }

  @Override
  public LiveData<Boolean> observerStickerCollectState(final String packCode, final String url) {
    final String _sql = "select collected from sticker where packCode = ? and url = ?";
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
    return __db.getInvalidationTracker().createLiveData(new String[]{"sticker"}, false, new Callable<Boolean>() {
      @Override
      public void finalize() {
        _statement.release();
      }

      @Override
      public Boolean call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final Boolean _result;
          if (_cursor.moveToFirst()) {
            final Integer _tmp;
            if (_cursor.isNull(0)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getInt(0);
            }
            _result = _tmp == null ? null : _tmp != 0;
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }
    });
  }

  @Override
  public void updatePackCollectState(final CollectedPack stickerPack) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfCollectedPackAsStickerPack.handle(stickerPack);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updatePackUser(final String oldId, final String newId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdatePackUser.acquire();
    int _argIndex = 1;
    // newId binds first because the SET value comes before the WHERE value in the SQL.
    if (newId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, newId);
    }
    _argIndex = 2;
    // A null oldId binds NULL, and `user_id = NULL` matches no rows, so packs whose user_id is
    // NULL are not moved.
    if (oldId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, oldId);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // The statement goes back to the shared holder only after the transaction ends, including
      // when the update throws.
      __preparedStmtOfUpdatePackUser.release(_stmt);
    }
  }

  @Override
  public void updateStickerCollectState(final String packCode, final String url,
      final boolean collected) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateStickerCollectState.acquire();
    int _argIndex = 1;
    final int _tmp;
    // Stored as 1 for collected and 0 otherwise, matching how the readers decode it.
    _tmp = collected ? 1 : 0;
    _stmt.bindLong(_argIndex, _tmp);
    _argIndex = 2;
    if (packCode == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, packCode);
    }
    _argIndex = 3;
    if (url == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, url);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateStickerCollectState.release(_stmt);
    }
  }

  @Override
  public List<StickerPack> getCollectedPacks(final int offset, final int limit,
      final boolean collected) {
    final String _sql = "select * from pack where collected = ? limit ? offset?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    final int _tmp;
    _tmp = collected ? 1 : 0;
    _statement.bindLong(_argIndex, _tmp);
    _argIndex = 2;
    // Bind order is collected, limit, offset, following the SQL and not the method's parameter
    // order; e.g. offset 20 and limit 10 return the 21st to 30th matching rows.
    _statement.bindLong(_argIndex, limit);
    _argIndex = 3;
    _statement.bindLong(_argIndex, offset);
    __db.assertNotSuspendingTransaction();
    // Runs outside a transaction; the cursor and query object are freed in the finally block
    // below.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfUserID = CursorUtil.getColumnIndexOrThrow(_cursor, "user_id");
      final int _cursorIndexOfCode = CursorUtil.getColumnIndexOrThrow(_cursor, "code");
      final int _cursorIndexOfIdentifier = CursorUtil.getColumnIndexOrThrow(_cursor, "identifier");
      final int _cursorIndexOfTagID = CursorUtil.getColumnIndexOrThrow(_cursor, "tag_id");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfAuthor = CursorUtil.getColumnIndexOrThrow(_cursor, "author");
      final int _cursorIndexOfPreview = CursorUtil.getColumnIndexOrThrow(_cursor, "preview");
      final int _cursorIndexOfBaseUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "baseurl");
      final int _cursorIndexOfStickerNum = CursorUtil.getColumnIndexOrThrow(_cursor, "sticker_num");
      final int _cursorIndexOfBucket = CursorUtil.getColumnIndexOrThrow(_cursor, "bucket");
      final int _cursorIndexOfRegion = CursorUtil.getColumnIndexOrThrow(_cursor, "region");
      final int _cursorIndexOfHot = CursorUtil.getColumnIndexOrThrow(_cursor, "hot");
      final int _cursorIndexOfCollectTimes = CursorUtil.getColumnIndexOrThrow(_cursor, "collect_times");
      final int _cursorIndexOfCollected = CursorUtil.getColumnIndexOrThrow(_cursor, "collected");
      final int _cursorIndexOfCustomed = CursorUtil.getColumnIndexOrThrow(_cursor, "customed");
      final int _cursorIndexOfPending = CursorUtil.getColumnIndexOrThrow(_cursor, "pending");
      final int _cursorIndexOfUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
      final int _cursorIndexOfTelegramUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "telegram_url");
      final List<StickerPack> _result = new ArrayList<StickerPack>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final StickerPack _item;
        final String _tmpUserID;
        _tmpUserID = _cursor.isNull(_cursorIndexOfUserID) ? null : _cursor.getString(_cursorIndexOfUserID);
        final String _tmpCode;
        _tmpCode = _cursor.isNull(_cursorIndexOfCode) ? null : _cursor.getString(_cursorIndexOfCode);
        final String _tmpIdentifier;
        _tmpIdentifier = _cursor.isNull(_cursorIndexOfIdentifier) ? null : _cursor.getString(_cursorIndexOfIdentifier);
        final int _tmpTagID;
        _tmpTagID = _cursor.getInt(_cursorIndexOfTagID);
        final String _tmpName;
        _tmpName = _cursor.isNull(_cursorIndexOfName) ? null : _cursor.getString(_cursorIndexOfName);
        final String _tmpAuthor;
        _tmpAuthor = _cursor.isNull(_cursorIndexOfAuthor) ? null : _cursor.getString(_cursorIndexOfAuthor);
        final String _tmpPreview;
        _tmpPreview = _cursor.isNull(_cursorIndexOfPreview) ? null : _cursor.getString(_cursorIndexOfPreview);
        final String _tmpBaseUrl;
        _tmpBaseUrl = _cursor.isNull(_cursorIndexOfBaseUrl) ? null : _cursor.getString(_cursorIndexOfBaseUrl);
        final int _tmpStickerNum;
        _tmpStickerNum = _cursor.getInt(_cursorIndexOfStickerNum);
        final String _tmpBucket;
        _tmpBucket = _cursor.isNull(_cursorIndexOfBucket) ? null : _cursor.getString(_cursorIndexOfBucket);
        final String _tmpRegion;
        _tmpRegion = _cursor.isNull(_cursorIndexOfRegion) ? null : _cursor.getString(_cursorIndexOfRegion);
        final int _tmpHot;
        _tmpHot = _cursor.getInt(_cursorIndexOfHot);
        final int _tmpCollectTimes;
        _tmpCollectTimes = _cursor.getInt(_cursorIndexOfCollectTimes);
        final boolean _tmpCollected;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfCollected);
        // Non-zero means collected; `_tmp` already holds the bound flag, which is why the cursor
        // temporaries here are numbered from 1.
        _tmpCollected = _tmp_1 != 0;
        final boolean _tmpCustomed;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfCustomed);
        _tmpCustomed = _tmp_2 != 0;
        final boolean _tmpPending;
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfPending);
        _tmpPending = _tmp_3 != 0;
        final long _tmpUpdateTime;
        _tmpUpdateTime = _cursor.getLong(_cursorIndexOfUpdateTime);
        final String _tmpTelegramUrl;
        _tmpTelegramUrl = _cursor.isNull(_cursorIndexOfTelegramUrl) ? null : _cursor.getString(_cursorIndexOfTelegramUrl);
        // Each row becomes a new StickerPack, in the same argument order as the paged reader
        // above.
        _item = new StickerPack(_tmpUserID,_tmpCode,_tmpIdentifier,_tmpTagID,_tmpName,_tmpAuthor,_tmpPreview,_tmpBaseUrl,_tmpStickerNum,_tmpBucket,_tmpRegion,_tmpHot,_tmpCollectTimes,_tmpCollected,_tmpCustomed,_tmpPending,_tmpUpdateTime,_tmpTelegramUrl);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
