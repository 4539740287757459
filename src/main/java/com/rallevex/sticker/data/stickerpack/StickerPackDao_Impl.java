/*
 * Stores StickerPack rows in the SQLite table `pack` through a RoomDatabase and reads them back as
 * StickerPack objects. The constructor builds three reusable write statements once: an insert that
 * skips conflicting rows, an update keyed on `code`, and a delete by `tag_id`. Each write method
 * runs its statement inside its own transaction. Two read paths share the same column-to-field
 * mapping: getPacks returns one page ranked by `hot` as a plain list, and getPacksSource wraps a
 * query ordered by `timestamp` in a paging source that reloads when `pack` changes. Booleans are
 * stored as 1/0 integers, and null strings are bound as SQL NULL.
 */
package com.rallevex.sticker.data.stickerpack;

import android.database.Cursor;

import androidx.paging.DataSource;
import androidx.paging.PagingSource;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.paging.LimitOffsetDataSource;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The unchecked suppression covers the cast of the paging factory's result to PagingSource at the
 * end of getPacksSource; every DAO method runs SQL directly against the one shared database
 * handle.
 */
@SuppressWarnings("unchecked")
public final class StickerPackDao_Impl implements StickerPackDao {
  /**
   * Database handle shared by all statements and queries here; it owns the transactions, and its
   * invalidation tracking lets the paging source notice writes to `pack`.
   */
  private final RoomDatabase __db;

  /**
   * Insert helper built once in the constructor; it compiles its SQL when first needed and reuses
   * the statement across calls.
   */
  private final EntityInsertionAdapter<StickerPack> __insertionAdapterOfStickerPack;

  /**
   * Update helper whose WHERE clause matches on `code`, so code acts as the row key for updates.
   */
  private final EntityDeletionOrUpdateAdapter<StickerPack> __updateAdapterOfStickerPack;

  /**
   * Delete-by-tag statement shared between calls to cleatePacks; each acquire must be paired with
   * a release so it can be reused.
   */
  private final SharedSQLiteStatement __preparedStmtOfCleatePacks;

  /**
   * Builds all three write statements up front; they hold only SQL text and binding logic, so no
   * database work happens here.
   */
  public StickerPackDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfStickerPack = new EntityInsertionAdapter<StickerPack>(__db) {
      @Override
      public String createQuery() {
        // OR IGNORE means a row that would violate a table constraint is skipped without an error,
        // so an insert that collides with a stored row leaves that row untouched instead of
        // refreshing it; updatePack is the path for changing stored values.
        return "INSERT OR IGNORE INTO `pack` (`user_id`,`code`,`identifier`,`tag_id`,`name`,`author`,`preview`,`baseurl`,`sticker_num`,`bucket`,`region`,`hot`,`collect_times`,`collected`,`customed`,`pending`,`timestamp`,`telegram_url`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, StickerPack value) {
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
        // tagID, stickerNum, hot, collectTimes and the update time are primitives, so they are
        // bound directly with no null check.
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
        // Booleans are stored as integers, true as 1 and false as 0, and the readers turn them
        // back with a non-zero test.
        final int _tmp;
        _tmp = value.getCollected() ? 1 : 0;
        stmt.bindLong(14, _tmp);
        final int _tmp_1;
        _tmp_1 = value.getCustomed() ? 1 : 0;
        stmt.bindLong(15, _tmp_1);
        final int _tmp_2;
        _tmp_2 = value.getPending() ? 1 : 0;
        stmt.bindLong(16, _tmp_2);
        // The `timestamp` column receives getUpdateTime; the paging query sorts on this value,
        // newest first.
        stmt.bindLong(17, value.getUpdateTime());
        if (value.getTelegramUrl() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.getTelegramUrl());
        }
      }
    };
    this.__updateAdapterOfStickerPack = new EntityDeletionOrUpdateAdapter<StickerPack>(__db) {
      @Override
      public String createQuery() {
        // OR ABORT makes a constraint conflict fail the statement with an exception, which also
        // keeps updatePack's transaction from committing. The row to change is chosen by `code`,
        // and SET writes `code` again with the same value.
        return "UPDATE OR ABORT `pack` SET `user_id` = ?,`code` = ?,`identifier` = ?,`tag_id` = ?,`name` = ?,`author` = ?,`preview` = ?,`baseurl` = ?,`sticker_num` = ?,`bucket` = ?,`region` = ?,`hot` = ?,`collect_times` = ?,`collected` = ?,`customed` = ?,`pending` = ?,`timestamp` = ?,`telegram_url` = ? WHERE `code` = ?";
      }

      // Indexes 1 to 18 mirror the insert binding; index 19 feeds the WHERE clause.
      @Override
      public void bind(SupportSQLiteStatement stmt, StickerPack value) {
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
        final int _tmp;
        _tmp = value.getCollected() ? 1 : 0;
        stmt.bindLong(14, _tmp);
        final int _tmp_1;
        _tmp_1 = value.getCustomed() ? 1 : 0;
        stmt.bindLong(15, _tmp_1);
        final int _tmp_2;
        _tmp_2 = value.getPending() ? 1 : 0;
        stmt.bindLong(16, _tmp_2);
        stmt.bindLong(17, value.getUpdateTime());
        if (value.getTelegramUrl() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.getTelegramUrl());
        }
        // If code is null this binds NULL, and `code = NULL` is never true in SQL, so the update
        // touches no row and raises no error.
        if (value.getCode() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, value.getCode());
        }
      }
    };
    this.__preparedStmtOfCleatePacks = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Removes every pack whose tag_id equals the bound value; a tag with no packs deletes zero
        // rows without error.
        final String _query = "delete from pack where tag_id = ?";
        return _query;
      }
    };
  }

  /**
   * Returns an empty list because every StickerPack field maps to a String, int, long or boolean
   * column that binds without a type converter.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  /**
   * Inserts one pack in a transaction; if the adapter throws, setTransactionSuccessful is skipped
   * and endTransaction rolls the insert back.
   */
  @Override
  public void insertPack(final StickerPack stickerPack) {
    // Throws if called while a suspending transaction is active, since this method opens its own
    // blocking transaction on the calling thread.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfStickerPack.insert(stickerPack);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Inserts the whole list in one transaction, so an exception on any element rolls back the rest.
   * Conflicting rows are still skipped one by one by OR IGNORE, and an empty list commits with no
   * change.
   */
  @Override
  public void insertPacks(final List<StickerPack> stickerPacks) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfStickerPack.insert(stickerPacks);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Applies the update by matching the pack's code; the affected-row count from handle is not
   * returned, so a pack with no stored match changes nothing and reports nothing.
   */
  @Override
  public void updatePack(final StickerPack stickerPack) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfStickerPack.handle(stickerPack);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Deletes all packs that carry tagID, in a single transaction.
   */
  @Override
  public void cleatePacks(final int tagID) {
    __db.assertNotSuspendingTransaction();
    // The shared statement is acquired and bound before the transaction opens, so a reuse of the
    // same statement by another call must wait for release.
    final SupportSQLiteStatement _stmt = __preparedStmtOfCleatePacks.acquire();
    _stmt.bindLong(1, tagID);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Release comes after endTransaction inside finally, so the statement goes back for reuse
      // even when the delete throws.
      __preparedStmtOfCleatePacks.release(_stmt);
    }
  }

  @Override
  public List<StickerPack> getPacks(final int tag, final int pageSize, final int offset) {
    // Returns one page of a tag's packs, most popular first. With pageSize 20 and offset 40 the
    // query skips the 40 highest `hot` rows and returns up to the next 20, that is ranks 41 to 60.
    final String _sql = "select * from pack where tag_id =? order by hot desc limit ? offset ?";
    // Takes a pooled query object sized for three arguments; release in the finally block returns
    // it to the pool.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, tag);
    _argIndex = 2;
    _statement.bindLong(_argIndex, pageSize);
    _argIndex = 3;
    _statement.bindLong(_argIndex, offset);
    __db.assertNotSuspendingTransaction();
    // Runs the read without opening a transaction; the cursor must be closed, which the finally
    // block does even if mapping throws.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are looked up by name once before the loop, and a missing column throws
      // at once instead of reading from the wrong position.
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
      // getCount presizes the list; a page with no rows yields an empty list, not null.
      final List<StickerPack> _result = new ArrayList<StickerPack>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final StickerPack _item;
        final String _tmpUserID;
        // String columns keep SQL NULL as Java null through an explicit isNull check before
        // getString.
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
        // Any non-zero integer reads as true, so a stored 2 gives true just as 1 does.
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
        // The `timestamp` column is read as a long into the update time, matching how the writers
        // bind getUpdateTime.
        _tmpUpdateTime = _cursor.getLong(_cursorIndexOfUpdateTime);
        final String _tmpTelegramUrl;
        if (_cursor.isNull(_cursorIndexOfTelegramUrl)) {
          _tmpTelegramUrl = null;
        } else {
          _tmpTelegramUrl = _cursor.getString(_cursorIndexOfTelegramUrl);
        }
        // Arguments follow the StickerPack constructor order, which matches the column order used
        // by the insert statement.
        _item = new StickerPack(_tmpUserID,_tmpCode,_tmpIdentifier,_tmpTagID,_tmpName,_tmpAuthor,_tmpPreview,_tmpBaseUrl,_tmpStickerNum,_tmpBucket,_tmpRegion,_tmpHot,_tmpCollectTimes,_tmpCollected,_tmpCustomed,_tmpPending,_tmpUpdateTime,_tmpTelegramUrl);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed first, then the pooled query is released, on both normal return and
      // exception.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public PagingSource<Integer, StickerPack> getPacksSource(final String userID,
      final boolean customed) {
    // Selects a row when either condition holds, newest `timestamp` first. With customed true the
    // first test becomes `customed = 1`; with userID null the second becomes `user_id = NULL`,
    // which is never true, so only the customed test can match.
    final String _sql = "select * from pack where customed = ? or user_id = ? order by timestamp desc";
    // The bound statement is captured by the factory below and handed to each data source it
    // creates, rather than being released at the end of this method.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    final int _tmp;
    _tmp = customed ? 1 : 0;
    _statement.bindLong(_argIndex, _tmp);
    _argIndex = 2;
    if (userID == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, userID);
    }
    // A DataSource factory is built and converted with asPagingSourceFactory, and invoke produces
    // a new PagingSource each time this method runs; the cast turns that result into the declared
    // return type.
    return (PagingSource<Integer, StickerPack>) new DataSource.Factory<Integer, StickerPack>() {
      @Override
      public LimitOffsetDataSource<StickerPack> create() {
        // Registers the `pack` table for invalidation, so any insert, update or delete on it
        // invalidates the source and makes the pager load again; the data source adds its own
        // LIMIT and OFFSET to the query for each page it fetches.
        return new LimitOffsetDataSource<StickerPack>(__db, _statement, false, false, new String[]{"pack"}) {
          @Override
          public List<StickerPack> convertRows(final Cursor cursor) {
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
              final int _tmp_1;
              _tmp_1 = cursor.getInt(_cursorIndexOfCollected);
              // Same non-zero rule as getPacks: 0 reads as false and anything else as true.
              _tmpCollected = _tmp_1 != 0;
              final boolean _tmpCustomed;
              final int _tmp_2;
              _tmp_2 = cursor.getInt(_cursorIndexOfCustomed);
              _tmpCustomed = _tmp_2 != 0;
              final boolean _tmpPending;
              final int _tmp_3;
              _tmp_3 = cursor.getInt(_cursorIndexOfPending);
              _tmpPending = _tmp_3 != 0;
              final long _tmpUpdateTime;
              _tmpUpdateTime = cursor.getLong(_cursorIndexOfUpdateTime);
              final String _tmpTelegramUrl;
              if (cursor.isNull(_cursorIndexOfTelegramUrl)) {
                _tmpTelegramUrl = null;
              } else {
                _tmpTelegramUrl = cursor.getString(_cursorIndexOfTelegramUrl);
              }
              // Rows become StickerPack objects in cursor order, so each page keeps the
              // newest-first timestamp ordering the pager shows.
              _item = new StickerPack(_tmpUserID,_tmpCode,_tmpIdentifier,_tmpTagID,_tmpName,_tmpAuthor,_tmpPreview,_tmpBaseUrl,_tmpStickerNum,_tmpBucket,_tmpRegion,_tmpHot,_tmpCollectTimes,_tmpCollected,_tmpCustomed,_tmpPending,_tmpUpdateTime,_tmpTelegramUrl);
              _result.add(_item);
            }
            return _result;
          }
        };
      }
    }.asPagingSourceFactory().invoke();
  }
}
