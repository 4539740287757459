/*
 * Reads and writes sticker-pack rows in the `pack` table through Room. The constructor prepares
 * one insert adapter, one entity delete adapter and five single-statement writers, all on the same
 * database. Each write method binds its arguments, runs in its own transaction and hands pooled
 * statements back in a finally block. Two read paths map every `pack` column onto a StickerPack:
 * getPendingPagingSource pages through a filtered list, and observerPack streams one pack by code
 * as LiveData. replacePack runs the interface's default replacePack body inside one transaction.
 */
package com.rallevex.sticker.data.customPack;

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

import com.rallevex.sticker.data.stickerpack.StickerPack;

import androidx.room.util.CursorUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

@SuppressWarnings({"unchecked", "deprecation"})
public final class CustomPackDao_Impl implements CustomPackDao {
  private final RoomDatabase __db;

  // Writes a full 18-column row; in this class only insertStickerPack uses it.
  private final EntityInsertionAdapter<StickerPack> __insertionAdapterOfStickerPack;

  // Deletes by `code` alone, so every other field of the pack passed in is ignored.
  private final EntityDeletionOrUpdateAdapter<StickerPack> __deletionAdapterOfStickerPack;

  // Each SharedSQLiteStatement hands out its compiled statement on acquire. The caller must give
  // it back with release, and every method here does that in its finally block, even when the
  // update throws.
  private final SharedSQLiteStatement __preparedStmtOfUpdatePackStickerNum;

  private final SharedSQLiteStatement __preparedStmtOfUpdatePackStickerPreview;

  private final SharedSQLiteStatement __preparedStmtOfDeleteStickerPack;

  private final SharedSQLiteStatement __preparedStmtOfPendingPack;

  private final SharedSQLiteStatement __preparedStmtOfUpdateTelegramUrl;

  public CustomPackDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfStickerPack = new EntityInsertionAdapter<StickerPack>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE means a pack that clashes with a stored row on a primary or unique key
        // overwrites every column of that row with the passed object's values, counters such as
        // hot and collect_times included.
        return "INSERT OR REPLACE INTO `pack` (`user_id`,`code`,`identifier`,`tag_id`,`name`,`author`,`preview`,`baseurl`,`sticker_num`,`bucket`,`region`,`hot`,`collect_times`,`collected`,`customed`,`pending`,`timestamp`,`telegram_url`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, StickerPack value) {
        // Placeholders follow the column list. String fields bind NULL when absent, while tag_id,
        // sticker_num, hot, collect_times and timestamp are bound as numbers with no null branch.
        if (value.getUserID() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getUserID());
        }
        if (value.getCode() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getCode());
        }
        if (value.getIdentifier() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getIdentifier());
        }
        stmt.bindLong(4, value.getTagID());
        if (value.getName() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getName());
        }
        if (value.getAuthor() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getAuthor());
        }
        if (value.getPreview() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getPreview());
        }
        if (value.getBaseUrl() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getBaseUrl());
        }
        stmt.bindLong(9, value.getStickerNum());
        if (value.getBucket() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getBucket());
        }
        if (value.getRegion() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getRegion());
        }
        stmt.bindLong(12, value.getHot());
        stmt.bindLong(13, value.getCollectTimes());
        // SQLite has no boolean type, so collected, customed and pending are stored as 1 or 0. The
        // read paths turn any non-zero value back into true.
        final int _tmp;
        _tmp = value.getCollected() ? 1 : 0;
        stmt.bindLong(14, _tmp);
        final int _tmp_1;
        _tmp_1 = value.getCustomed() ? 1 : 0;
        stmt.bindLong(15, _tmp_1);
        final int _tmp_2;
        _tmp_2 = value.getPending() ? 1 : 0;
        stmt.bindLong(16, _tmp_2);
        // Slot 17 is the `timestamp` column, filled from getUpdateTime.
        stmt.bindLong(17, value.getUpdateTime());
        if (value.getTelegramUrl() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.getTelegramUrl());
        }
      }
    };
    this.__deletionAdapterOfStickerPack = new EntityDeletionOrUpdateAdapter<StickerPack>(__db) {
      @Override
      public String createQuery() {
        // A pack with a null code matches nothing, because `code = NULL` is never true in SQL.
        return "DELETE FROM `pack` WHERE `code` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, StickerPack value) {
        if (value.getCode() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getCode());
        }
      }
    };
    // Each of these single-statement writers selects rows by code. An unknown code updates or
    // deletes zero rows without raising an error.
    this.__preparedStmtOfUpdatePackStickerNum = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "update pack set sticker_num = ? where code =?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdatePackStickerPreview = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "update pack set preview = ? where code =?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteStickerPack = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Same SQL effect as the entity delete adapter, but driven by a bare code string for
        // deleteStickerPack(String).
        final String _query = "delete from pack where code = ?";
        return _query;
      }
    };
    this.__preparedStmtOfPendingPack = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "update pack set pending = ? where code = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateTelegramUrl = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "update pack set telegram_url = ? where code =?";
        return _query;
      }
    };
  }

  @Override
  public void insertStickerPack(final StickerPack stickerPack) {
    __db.assertNotSuspendingTransaction();
    // The insert and the commit happen in one transaction. If bind or insert throws,
    // endTransaction runs without the success flag and the write is rolled back.
    __db.beginTransaction();
    try {
      __insertionAdapterOfStickerPack.insert(stickerPack);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteStickerPack(final StickerPack stickerPack) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The row count returned by handle is dropped, so the caller cannot tell whether a pack was
      // actually removed.
      __deletionAdapterOfStickerPack.handle(stickerPack);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public PagingSource<Integer, StickerPack> getPendingPagingSource(final boolean customed,
      final boolean pending) {
    // Only packs with at least three stickers are listed. For example,
    // getPendingPagingSource(true, false) binds 1 and 0 and returns customed packs that are not
    // pending, skipping any whose sticker_num is 2.
    final String _sql = "select * from pack where customed= ? and sticker_num >=3 and pending=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    final int _tmp;
    _tmp = customed ? 1 : 0;
    _statement.bindLong(_argIndex, _tmp);
    _argIndex = 2;
    final int _tmp_1;
    _tmp_1 = pending ? 1 : 0;
    _statement.bindLong(_argIndex, _tmp_1);
    // The query is bound once and shared by every data source this factory creates. Each source
    // reads it in LIMIT/OFFSET windows and watches `pack`, so a write to that table invalidates
    // the loaded pages. asPagingSourceFactory then adapts the factory to the Paging 3 API, and
    // invoke builds one PagingSource per call of this method.
    return new DataSource.Factory<Integer, StickerPack>() {
      @Override
      public LimitOffsetDataSource<StickerPack> create() {
        return new LimitOffsetDataSource<StickerPack>(__db, _statement, false, false, "pack") {
          @Override
          public List<StickerPack> convertRows(Cursor cursor) {
            // Column indices are looked up by name once per page, so the column order of `select
            // *` does not matter; a missing column throws.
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
            // The window's row count only sizes the list up front; moveToNext then walks every row
            // in that window.
            final List<StickerPack> _result = new ArrayList<StickerPack>(cursor.getCount());
            while(cursor.moveToNext()) {
              final StickerPack _item;
              final String _tmpUserID;
              if (cursor.isNull(_cursorIndexOfUserID)) {
                _tmpUserID = null;
              } else {
                _tmpUserID = cursor.getString(_cursorIndexOfUserID);
              }
              final String _tmpCode;
              if (cursor.isNull(_cursorIndexOfCode)) {
                _tmpCode = null;
              } else {
                _tmpCode = cursor.getString(_cursorIndexOfCode);
              }
              final String _tmpIdentifier;
              if (cursor.isNull(_cursorIndexOfIdentifier)) {
                _tmpIdentifier = null;
              } else {
                _tmpIdentifier = cursor.getString(_cursorIndexOfIdentifier);
              }
              final int _tmpTagID;
              _tmpTagID = cursor.getInt(_cursorIndexOfTagID);
              final String _tmpName;
              if (cursor.isNull(_cursorIndexOfName)) {
                _tmpName = null;
              } else {
                _tmpName = cursor.getString(_cursorIndexOfName);
              }
              final String _tmpAuthor;
              if (cursor.isNull(_cursorIndexOfAuthor)) {
                _tmpAuthor = null;
              } else {
                _tmpAuthor = cursor.getString(_cursorIndexOfAuthor);
              }
              final String _tmpPreview;
              if (cursor.isNull(_cursorIndexOfPreview)) {
                _tmpPreview = null;
              } else {
                _tmpPreview = cursor.getString(_cursorIndexOfPreview);
              }
              final String _tmpBaseUrl;
              if (cursor.isNull(_cursorIndexOfBaseUrl)) {
                _tmpBaseUrl = null;
              } else {
                _tmpBaseUrl = cursor.getString(_cursorIndexOfBaseUrl);
              }
              final int _tmpStickerNum;
              _tmpStickerNum = cursor.getInt(_cursorIndexOfStickerNum);
              final String _tmpBucket;
              if (cursor.isNull(_cursorIndexOfBucket)) {
                _tmpBucket = null;
              } else {
                _tmpBucket = cursor.getString(_cursorIndexOfBucket);
              }
              final String _tmpRegion;
              if (cursor.isNull(_cursorIndexOfRegion)) {
                _tmpRegion = null;
              } else {
                _tmpRegion = cursor.getString(_cursorIndexOfRegion);
              }
              final int _tmpHot;
              _tmpHot = cursor.getInt(_cursorIndexOfHot);
              final int _tmpCollectTimes;
              _tmpCollectTimes = cursor.getInt(_cursorIndexOfCollectTimes);
              final boolean _tmpCollected;
              final int _tmp_2;
              _tmp_2 = cursor.getInt(_cursorIndexOfCollected);
              _tmpCollected = _tmp_2 != 0;
              final boolean _tmpCustomed;
              final int _tmp_3;
              _tmp_3 = cursor.getInt(_cursorIndexOfCustomed);
              _tmpCustomed = _tmp_3 != 0;
              final boolean _tmpPending;
              final int _tmp_4;
              _tmp_4 = cursor.getInt(_cursorIndexOfPending);
              _tmpPending = _tmp_4 != 0;
              final long _tmpUpdateTime;
              // `timestamp` is read as a long, unlike the int counters, so values beyond the int
              // range are kept whole.
              _tmpUpdateTime = cursor.getLong(_cursorIndexOfUpdateTime);
              final String _tmpTelegramUrl;
              if (cursor.isNull(_cursorIndexOfTelegramUrl)) {
                _tmpTelegramUrl = null;
              } else {
                _tmpTelegramUrl = cursor.getString(_cursorIndexOfTelegramUrl);
              }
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
  public LiveData<StickerPack> observerPack(final String code) {
    final String _sql = "select * from pack where code = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (code == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, code);
    }
    // The LiveData runs the query again on every write to `pack`. It emits the pack with this
    // code, or null when there is none or code is null. The bound query stays alive across runs
    // and is released only in finalize.
    return __db.getInvalidationTracker().createLiveData(new String[]{"pack"}, false, new Callable<StickerPack>() {
      @Override
      public StickerPack call() throws Exception {
        // Each run opens a new cursor from the same bound query and closes it in finally, so no
        // cursor outlives a single emission.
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
          final StickerPack _result;
          // Only the first matching row is mapped; a further row with the same code would be
          // ignored.
          if(_cursor.moveToFirst()) {
            final String _tmpUserID;
            if (_cursor.isNull(_cursorIndexOfUserID)) {
              _tmpUserID = null;
            } else {
              _tmpUserID = _cursor.getString(_cursorIndexOfUserID);
            }
            final String _tmpCode;
            if (_cursor.isNull(_cursorIndexOfCode)) {
              _tmpCode = null;
            } else {
              _tmpCode = _cursor.getString(_cursorIndexOfCode);
            }
            final String _tmpIdentifier;
            if (_cursor.isNull(_cursorIndexOfIdentifier)) {
              _tmpIdentifier = null;
            } else {
              _tmpIdentifier = _cursor.getString(_cursorIndexOfIdentifier);
            }
            final int _tmpTagID;
            _tmpTagID = _cursor.getInt(_cursorIndexOfTagID);
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            final String _tmpAuthor;
            if (_cursor.isNull(_cursorIndexOfAuthor)) {
              _tmpAuthor = null;
            } else {
              _tmpAuthor = _cursor.getString(_cursorIndexOfAuthor);
            }
            final String _tmpPreview;
            if (_cursor.isNull(_cursorIndexOfPreview)) {
              _tmpPreview = null;
            } else {
              _tmpPreview = _cursor.getString(_cursorIndexOfPreview);
            }
            final String _tmpBaseUrl;
            if (_cursor.isNull(_cursorIndexOfBaseUrl)) {
              _tmpBaseUrl = null;
            } else {
              _tmpBaseUrl = _cursor.getString(_cursorIndexOfBaseUrl);
            }
            final int _tmpStickerNum;
            _tmpStickerNum = _cursor.getInt(_cursorIndexOfStickerNum);
            final String _tmpBucket;
            if (_cursor.isNull(_cursorIndexOfBucket)) {
              _tmpBucket = null;
            } else {
              _tmpBucket = _cursor.getString(_cursorIndexOfBucket);
            }
            final String _tmpRegion;
            if (_cursor.isNull(_cursorIndexOfRegion)) {
              _tmpRegion = null;
            } else {
              _tmpRegion = _cursor.getString(_cursorIndexOfRegion);
            }
            final int _tmpHot;
            _tmpHot = _cursor.getInt(_cursorIndexOfHot);
            final int _tmpCollectTimes;
            _tmpCollectTimes = _cursor.getInt(_cursorIndexOfCollectTimes);
            final boolean _tmpCollected;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfCollected);
            _tmpCollected = _tmp != 0;
            final boolean _tmpCustomed;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfCustomed);
            _tmpCustomed = _tmp_1 != 0;
            final boolean _tmpPending;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfPending);
            _tmpPending = _tmp_2 != 0;
            final long _tmpUpdateTime;
            _tmpUpdateTime = _cursor.getLong(_cursorIndexOfUpdateTime);
            final String _tmpTelegramUrl;
            if (_cursor.isNull(_cursorIndexOfTelegramUrl)) {
              _tmpTelegramUrl = null;
            } else {
              _tmpTelegramUrl = _cursor.getString(_cursorIndexOfTelegramUrl);
            }
            _result = new StickerPack(_tmpUserID,_tmpCode,_tmpIdentifier,_tmpTagID,_tmpName,_tmpAuthor,_tmpPreview,_tmpBaseUrl,_tmpStickerNum,_tmpBucket,_tmpRegion,_tmpHot,_tmpCollectTimes,_tmpCollected,_tmpCustomed,_tmpPending,_tmpUpdateTime,_tmpTelegramUrl);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // The release happens here and not after call, because call runs again on each invalidation
      // and needs the same bound query.
      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public void pendingPack(final String code, final boolean pending) {
    __db.assertNotSuspendingTransaction();
    // Arguments are bound before the transaction opens. The SQL puts pending in slot 1 and code in
    // slot 2, the reverse of the method's parameters, so pendingPack("abc", true) sets pending to
    // 1 where code is abc.
    final SupportSQLiteStatement _stmt = __preparedStmtOfPendingPack.acquire();
    int _argIndex = 1;
    final int _tmp;
    _tmp = pending ? 1 : 0;
    _stmt.bindLong(_argIndex, _tmp);
    _argIndex = 2;
    if (code == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, code);
    }
    // If executeUpdateDelete throws, endTransaction rolls the update back and the finally still
    // returns the statement, so the next call can acquire it.
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfPendingPack.release(_stmt);
    }
  }

  @Override
  public void replacePack(final StickerPack oldPack, final StickerPack newPack) {
    // The interface's default replacePack body runs inside this single transaction, so its writes
    // commit together, and an exception thrown from it skips the success flag and rolls all of
    // them back.
    __db.beginTransaction();
    try {
      CustomPackDao.DefaultImpls.replacePack(this, oldPack, newPack);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updatePackStickerNum(final int stickerNum, final String code) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdatePackStickerNum.acquire();
    int _argIndex = 1;
    // Here the SQL order and the parameter order agree: (12, "abc") sets sticker_num to 12 on the
    // row whose code is abc.
    _stmt.bindLong(_argIndex, stickerNum);
    _argIndex = 2;
    if (code == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, code);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      // The transaction ends before release, so the statement goes back only after the write is
      // committed or rolled back.
      __db.endTransaction();
      __preparedStmtOfUpdatePackStickerNum.release(_stmt);
    }
  }

  @Override
  public void updatePackStickerPreview(final String code, final String preview) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdatePackStickerPreview.acquire();
    int _argIndex = 1;
    // The method takes (code, preview), but the SQL wants preview first:
    // updatePackStickerPreview("abc", "p.png") runs `update pack set preview = 'p.png' where code
    // = 'abc'`.
    if (preview == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, preview);
    }
    _argIndex = 2;
    if (code == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, code);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdatePackStickerPreview.release(_stmt);
    }
  }

  @Override
  public void updateTelegramUrl(final String code, final String telegramUrl) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateTelegramUrl.acquire();
    int _argIndex = 1;
    // As with the preview update, the URL goes in slot 1 and code in slot 2; a null URL sets the
    // column to NULL.
    if (telegramUrl == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, telegramUrl);
    }
    _argIndex = 2;
    if (code == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, code);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateTelegramUrl.release(_stmt);
    }
  }

  @Override
  public void deleteStickerPack(final String code) {
    __db.assertNotSuspendingTransaction();
    // Overload of the entity delete that needs only the code. Binding, transaction and release
    // follow the same pattern as the updates above.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteStickerPack.acquire();
    int _argIndex = 1;
    if (code == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, code);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteStickerPack.release(_stmt);
    }
  }

  public static List<Class<?>> getRequiredConverters() {
    // No type converters are needed, because the three flags are converted to and from 1/0
    // integers inline.
    return Collections.emptyList();
  }
}
