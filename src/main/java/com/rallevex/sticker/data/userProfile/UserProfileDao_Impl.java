/*
 * Reads and writes user profile rows in the userprofile table through Room, mapping each row's
 * thirteen columns to and from a UserProfile. insertUserProfile sends one profile through a
 * reusable insert-or-replace statement inside a transaction. getAllProfile and getProfile run
 * one-off queries and map the cursor by column name. observerProfile wraps the same lookup as
 * getProfile in LiveData that re-runs whenever the table changes. The three read paths each repeat
 * the same row-to-object mapping, so a column added to the entity has to be added to the insert
 * and to all three of them.
 */
package com.rallevex.sticker.data.userProfile;

import android.database.Cursor;

import androidx.lifecycle.LiveData;

import androidx.room.util.CursorUtil;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

@SuppressWarnings({"unchecked", "deprecation"})
public final class UserProfileDao_Impl implements UserProfileDao {
  // Shared by every method for transactions, queries and change tracking.
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<UserProfile> __insertionAdapterOfUserProfile;

  public UserProfileDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // Built once per DAO. The column list in the SQL and the bind indexes below stay in the same
    // order, 1 for user_name through 13 for last_modify_time.
    this.__insertionAdapterOfUserProfile = new EntityInsertionAdapter<UserProfile>(__db) {
      @Override
      public String createQuery() {
        // The table is named UserProfile here and userprofile in the queries. SQLite compares
        // table names without regard to case, so both refer to the same table. OR REPLACE
        // overwrites a row that clashes on a unique or primary key instead of failing.
        return "INSERT OR REPLACE INTO `UserProfile` (`user_name`,`signature`,`avatar`,`way`,`part`,`bucket`,`region`,`instagram`,`facebook`,`view_times`,`collect_times`,`sticker_num`,`last_modify_time`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, UserProfile value) {
        // Each text field binds NULL when its getter returns null, so missing values are stored as
        // SQL NULL rather than as text.
        if (value.getUserName() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getUserName());
        }
        if (value.getSignature() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getSignature());
        }
        if (value.getAvatar() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getAvatar());
        }
        // The avatar way, part, bucket and region getters feed the way, part, bucket and region
        // columns. way is also the column that getProfile and observerProfile filter on.
        if (value.getAvatarWay() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getAvatarWay());
        }
        if (value.getAvatarPart() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getAvatarPart());
        }
        if (value.getAvatarBucket() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getAvatarBucket());
        }
        if (value.getAvatarRegion() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getAvatarRegion());
        }
        if (value.getInstagram() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getInstagram());
        }
        if (value.getFacebook() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getFacebook());
        }
        // The counters and the modify time are bound as integers with no null check, unlike the
        // text columns above.
        stmt.bindLong(10, value.getViewTimes());
        stmt.bindLong(11, value.getCollectTimes());
        stmt.bindLong(12, value.getStickerNums());
        stmt.bindLong(13, value.getLastModifyTime());
      }
    };
  }

  @Override
  public void insertUserProfile(final UserProfile data) {
    __db.assertNotSuspendingTransaction();
    // The row is committed only if setTransactionSuccessful runs before endTransaction.
    __db.beginTransaction();
    try {
      // Sends the profile through the cached insert statement, binding its fields with the bind
      // method above.
      __insertionAdapterOfUserProfile.insert(data);
      __db.setTransactionSuccessful();
    } finally {
      // Runs even when the insert throws, and then rolls back because the success flag was never
      // set.
      __db.endTransaction();
    }
  }

  @Override
  public List<UserProfile> getAllProfile() {
    // Returns every stored profile with no filter and no ORDER BY, so the order is whatever SQLite
    // yields. An empty table gives an empty list, never null.
    final String _sql = "select * from userprofile";
    // Zero bound arguments. The query object comes from a shared pool and has to be released,
    // which the finally block does.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Fails fast when the current thread is inside a suspending transaction, before any query is
    // run.
    __db.assertNotSuspendingTransaction();
    // false skips copying the cursor into memory first, and null passes no cancellation signal, so
    // the query cannot be cancelled from here.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Columns are found by name, so the column order of select * does not matter, but a missing
      // column throws an IllegalArgumentException.
      final int _cursorIndexOfUserName = CursorUtil.getColumnIndexOrThrow(_cursor, "user_name");
      final int _cursorIndexOfSignature = CursorUtil.getColumnIndexOrThrow(_cursor, "signature");
      final int _cursorIndexOfAvatar = CursorUtil.getColumnIndexOrThrow(_cursor, "avatar");
      final int _cursorIndexOfAvatarWay = CursorUtil.getColumnIndexOrThrow(_cursor, "way");
      final int _cursorIndexOfAvatarPart = CursorUtil.getColumnIndexOrThrow(_cursor, "part");
      final int _cursorIndexOfAvatarBucket = CursorUtil.getColumnIndexOrThrow(_cursor, "bucket");
      final int _cursorIndexOfAvatarRegion = CursorUtil.getColumnIndexOrThrow(_cursor, "region");
      final int _cursorIndexOfInstagram = CursorUtil.getColumnIndexOrThrow(_cursor, "instagram");
      final int _cursorIndexOfFacebook = CursorUtil.getColumnIndexOrThrow(_cursor, "facebook");
      final int _cursorIndexOfViewTimes = CursorUtil.getColumnIndexOrThrow(_cursor, "view_times");
      final int _cursorIndexOfCollectTimes = CursorUtil.getColumnIndexOrThrow(_cursor, "collect_times");
      final int _cursorIndexOfStickerNums = CursorUtil.getColumnIndexOrThrow(_cursor, "sticker_num");
      final int _cursorIndexOfLastModifyTime = CursorUtil.getColumnIndexOrThrow(_cursor, "last_modify_time");
      // getCount sizes the list up front, so for a table of five profiles the list is created with
      // capacity five and filled to five items.
      final List<UserProfile> _result = new ArrayList<UserProfile>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final UserProfile _item;
        final String _tmpUserName;
        if (_cursor.isNull(_cursorIndexOfUserName)) {
          _tmpUserName = null;
        } else {
          _tmpUserName = _cursor.getString(_cursorIndexOfUserName);
        }
        final String _tmpSignature;
        if (_cursor.isNull(_cursorIndexOfSignature)) {
          _tmpSignature = null;
        } else {
          _tmpSignature = _cursor.getString(_cursorIndexOfSignature);
        }
        final String _tmpAvatar;
        if (_cursor.isNull(_cursorIndexOfAvatar)) {
          _tmpAvatar = null;
        } else {
          _tmpAvatar = _cursor.getString(_cursorIndexOfAvatar);
        }
        final String _tmpAvatarWay;
        if (_cursor.isNull(_cursorIndexOfAvatarWay)) {
          _tmpAvatarWay = null;
        } else {
          _tmpAvatarWay = _cursor.getString(_cursorIndexOfAvatarWay);
        }
        final String _tmpAvatarPart;
        if (_cursor.isNull(_cursorIndexOfAvatarPart)) {
          _tmpAvatarPart = null;
        } else {
          _tmpAvatarPart = _cursor.getString(_cursorIndexOfAvatarPart);
        }
        final String _tmpAvatarBucket;
        if (_cursor.isNull(_cursorIndexOfAvatarBucket)) {
          _tmpAvatarBucket = null;
        } else {
          _tmpAvatarBucket = _cursor.getString(_cursorIndexOfAvatarBucket);
        }
        final String _tmpAvatarRegion;
        if (_cursor.isNull(_cursorIndexOfAvatarRegion)) {
          _tmpAvatarRegion = null;
        } else {
          _tmpAvatarRegion = _cursor.getString(_cursorIndexOfAvatarRegion);
        }
        final String _tmpInstagram;
        if (_cursor.isNull(_cursorIndexOfInstagram)) {
          _tmpInstagram = null;
        } else {
          _tmpInstagram = _cursor.getString(_cursorIndexOfInstagram);
        }
        final String _tmpFacebook;
        if (_cursor.isNull(_cursorIndexOfFacebook)) {
          _tmpFacebook = null;
        } else {
          _tmpFacebook = _cursor.getString(_cursorIndexOfFacebook);
        }
        // The counters are read with getInt and the time with getLong, with no null check, unlike
        // the text columns.
        final int _tmpViewTimes;
        _tmpViewTimes = _cursor.getInt(_cursorIndexOfViewTimes);
        final int _tmpCollectTimes;
        _tmpCollectTimes = _cursor.getInt(_cursorIndexOfCollectTimes);
        final int _tmpStickerNums;
        _tmpStickerNums = _cursor.getInt(_cursorIndexOfStickerNums);
        final long _tmpLastModifyTime;
        _tmpLastModifyTime = _cursor.getLong(_cursorIndexOfLastModifyTime);
        // Arguments follow the UserProfile constructor's parameter order: text fields first, then
        // the three counters and the modify time.
        _item = new UserProfile(_tmpUserName,_tmpSignature,_tmpAvatar,_tmpAvatarWay,_tmpAvatarPart,_tmpAvatarBucket,_tmpAvatarRegion,_tmpInstagram,_tmpFacebook,_tmpViewTimes,_tmpCollectTimes,_tmpStickerNums,_tmpLastModifyTime);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed before the pooled query is released, on both the normal and the
      // exception path.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public UserProfile getProfile(final String way) {
    // Looks up a single profile by its way column and returns null when none matches.
    final String _sql = "select * from userprofile where way = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null way binds NULL, and way = NULL is never true in SQL, so getProfile(null) returns
    // null.
    if (way == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, way);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfUserName = CursorUtil.getColumnIndexOrThrow(_cursor, "user_name");
      final int _cursorIndexOfSignature = CursorUtil.getColumnIndexOrThrow(_cursor, "signature");
      final int _cursorIndexOfAvatar = CursorUtil.getColumnIndexOrThrow(_cursor, "avatar");
      final int _cursorIndexOfAvatarWay = CursorUtil.getColumnIndexOrThrow(_cursor, "way");
      final int _cursorIndexOfAvatarPart = CursorUtil.getColumnIndexOrThrow(_cursor, "part");
      final int _cursorIndexOfAvatarBucket = CursorUtil.getColumnIndexOrThrow(_cursor, "bucket");
      final int _cursorIndexOfAvatarRegion = CursorUtil.getColumnIndexOrThrow(_cursor, "region");
      final int _cursorIndexOfInstagram = CursorUtil.getColumnIndexOrThrow(_cursor, "instagram");
      final int _cursorIndexOfFacebook = CursorUtil.getColumnIndexOrThrow(_cursor, "facebook");
      final int _cursorIndexOfViewTimes = CursorUtil.getColumnIndexOrThrow(_cursor, "view_times");
      final int _cursorIndexOfCollectTimes = CursorUtil.getColumnIndexOrThrow(_cursor, "collect_times");
      final int _cursorIndexOfStickerNums = CursorUtil.getColumnIndexOrThrow(_cursor, "sticker_num");
      final int _cursorIndexOfLastModifyTime = CursorUtil.getColumnIndexOrThrow(_cursor, "last_modify_time");
      final UserProfile _result;
      // Only the first matching row is mapped. If several profiles share the same way value, the
      // rest are ignored, and with no ORDER BY, which one comes first is up to SQLite.
      if(_cursor.moveToFirst()) {
        final String _tmpUserName;
        if (_cursor.isNull(_cursorIndexOfUserName)) {
          _tmpUserName = null;
        } else {
          _tmpUserName = _cursor.getString(_cursorIndexOfUserName);
        }
        final String _tmpSignature;
        if (_cursor.isNull(_cursorIndexOfSignature)) {
          _tmpSignature = null;
        } else {
          _tmpSignature = _cursor.getString(_cursorIndexOfSignature);
        }
        final String _tmpAvatar;
        if (_cursor.isNull(_cursorIndexOfAvatar)) {
          _tmpAvatar = null;
        } else {
          _tmpAvatar = _cursor.getString(_cursorIndexOfAvatar);
        }
        final String _tmpAvatarWay;
        if (_cursor.isNull(_cursorIndexOfAvatarWay)) {
          _tmpAvatarWay = null;
        } else {
          _tmpAvatarWay = _cursor.getString(_cursorIndexOfAvatarWay);
        }
        final String _tmpAvatarPart;
        if (_cursor.isNull(_cursorIndexOfAvatarPart)) {
          _tmpAvatarPart = null;
        } else {
          _tmpAvatarPart = _cursor.getString(_cursorIndexOfAvatarPart);
        }
        final String _tmpAvatarBucket;
        if (_cursor.isNull(_cursorIndexOfAvatarBucket)) {
          _tmpAvatarBucket = null;
        } else {
          _tmpAvatarBucket = _cursor.getString(_cursorIndexOfAvatarBucket);
        }
        final String _tmpAvatarRegion;
        if (_cursor.isNull(_cursorIndexOfAvatarRegion)) {
          _tmpAvatarRegion = null;
        } else {
          _tmpAvatarRegion = _cursor.getString(_cursorIndexOfAvatarRegion);
        }
        final String _tmpInstagram;
        if (_cursor.isNull(_cursorIndexOfInstagram)) {
          _tmpInstagram = null;
        } else {
          _tmpInstagram = _cursor.getString(_cursorIndexOfInstagram);
        }
        final String _tmpFacebook;
        if (_cursor.isNull(_cursorIndexOfFacebook)) {
          _tmpFacebook = null;
        } else {
          _tmpFacebook = _cursor.getString(_cursorIndexOfFacebook);
        }
        final int _tmpViewTimes;
        _tmpViewTimes = _cursor.getInt(_cursorIndexOfViewTimes);
        final int _tmpCollectTimes;
        _tmpCollectTimes = _cursor.getInt(_cursorIndexOfCollectTimes);
        final int _tmpStickerNums;
        _tmpStickerNums = _cursor.getInt(_cursorIndexOfStickerNums);
        final long _tmpLastModifyTime;
        _tmpLastModifyTime = _cursor.getLong(_cursorIndexOfLastModifyTime);
        _result = new UserProfile(_tmpUserName,_tmpSignature,_tmpAvatar,_tmpAvatarWay,_tmpAvatarPart,_tmpAvatarBucket,_tmpAvatarRegion,_tmpInstagram,_tmpFacebook,_tmpViewTimes,_tmpCollectTimes,_tmpStickerNums,_tmpLastModifyTime);
      } else {
        // No row matched, so callers receive null rather than an empty profile.
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Same lookup as getProfile, but wrapped so that observers get a new value each time the
  // userprofile table changes.
  @Override
  public LiveData<UserProfile> observerProfile(final String way) {
    final String _sql = "select * from userprofile where way = ?";
    // Acquired once for the life of the LiveData. Unlike in the one-off queries, it is not
    // released after reading, because the callable reruns it on each change.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (way == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, way);
    }
    // Any write to userprofile invalidates the LiveData, even a write to a row with a different
    // way, and that triggers a fresh query. false means the query is not run inside a transaction.
    return __db.getInvalidationTracker().createLiveData(new String[]{"userprofile"}, false, new Callable<UserProfile>() {
      @Override
      protected void finalize() {
        _statement.release();
      }

      @Override
      public UserProfile call() throws Exception {
        // Runs each time the LiveData needs a fresh value. There is no
        // assertNotSuspendingTransaction check here, unlike in the blocking reads.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfUserName = CursorUtil.getColumnIndexOrThrow(_cursor, "user_name");
          final int _cursorIndexOfSignature = CursorUtil.getColumnIndexOrThrow(_cursor, "signature");
          final int _cursorIndexOfAvatar = CursorUtil.getColumnIndexOrThrow(_cursor, "avatar");
          final int _cursorIndexOfAvatarWay = CursorUtil.getColumnIndexOrThrow(_cursor, "way");
          final int _cursorIndexOfAvatarPart = CursorUtil.getColumnIndexOrThrow(_cursor, "part");
          final int _cursorIndexOfAvatarBucket = CursorUtil.getColumnIndexOrThrow(_cursor, "bucket");
          final int _cursorIndexOfAvatarRegion = CursorUtil.getColumnIndexOrThrow(_cursor, "region");
          final int _cursorIndexOfInstagram = CursorUtil.getColumnIndexOrThrow(_cursor, "instagram");
          final int _cursorIndexOfFacebook = CursorUtil.getColumnIndexOrThrow(_cursor, "facebook");
          final int _cursorIndexOfViewTimes = CursorUtil.getColumnIndexOrThrow(_cursor, "view_times");
          final int _cursorIndexOfCollectTimes = CursorUtil.getColumnIndexOrThrow(_cursor, "collect_times");
          final int _cursorIndexOfStickerNums = CursorUtil.getColumnIndexOrThrow(_cursor, "sticker_num");
          final int _cursorIndexOfLastModifyTime = CursorUtil.getColumnIndexOrThrow(_cursor, "last_modify_time");
          final UserProfile _result;
          // A missing row yields null as the LiveData value, so observers have to accept a null
          // profile.
          if(_cursor.moveToFirst()) {
            final String _tmpUserName;
            if (_cursor.isNull(_cursorIndexOfUserName)) {
              _tmpUserName = null;
            } else {
              _tmpUserName = _cursor.getString(_cursorIndexOfUserName);
            }
            final String _tmpSignature;
            if (_cursor.isNull(_cursorIndexOfSignature)) {
              _tmpSignature = null;
            } else {
              _tmpSignature = _cursor.getString(_cursorIndexOfSignature);
            }
            final String _tmpAvatar;
            if (_cursor.isNull(_cursorIndexOfAvatar)) {
              _tmpAvatar = null;
            } else {
              _tmpAvatar = _cursor.getString(_cursorIndexOfAvatar);
            }
            final String _tmpAvatarWay;
            if (_cursor.isNull(_cursorIndexOfAvatarWay)) {
              _tmpAvatarWay = null;
            } else {
              _tmpAvatarWay = _cursor.getString(_cursorIndexOfAvatarWay);
            }
            final String _tmpAvatarPart;
            if (_cursor.isNull(_cursorIndexOfAvatarPart)) {
              _tmpAvatarPart = null;
            } else {
              _tmpAvatarPart = _cursor.getString(_cursorIndexOfAvatarPart);
            }
            final String _tmpAvatarBucket;
            if (_cursor.isNull(_cursorIndexOfAvatarBucket)) {
              _tmpAvatarBucket = null;
            } else {
              _tmpAvatarBucket = _cursor.getString(_cursorIndexOfAvatarBucket);
            }
            final String _tmpAvatarRegion;
            if (_cursor.isNull(_cursorIndexOfAvatarRegion)) {
              _tmpAvatarRegion = null;
            } else {
              _tmpAvatarRegion = _cursor.getString(_cursorIndexOfAvatarRegion);
            }
            final String _tmpInstagram;
            if (_cursor.isNull(_cursorIndexOfInstagram)) {
              _tmpInstagram = null;
            } else {
              _tmpInstagram = _cursor.getString(_cursorIndexOfInstagram);
            }
            final String _tmpFacebook;
            if (_cursor.isNull(_cursorIndexOfFacebook)) {
              _tmpFacebook = null;
            } else {
              _tmpFacebook = _cursor.getString(_cursorIndexOfFacebook);
            }
            final int _tmpViewTimes;
            _tmpViewTimes = _cursor.getInt(_cursorIndexOfViewTimes);
            final int _tmpCollectTimes;
            _tmpCollectTimes = _cursor.getInt(_cursorIndexOfCollectTimes);
            final int _tmpStickerNums;
            _tmpStickerNums = _cursor.getInt(_cursorIndexOfStickerNums);
            final long _tmpLastModifyTime;
            _tmpLastModifyTime = _cursor.getLong(_cursorIndexOfLastModifyTime);
            _result = new UserProfile(_tmpUserName,_tmpSignature,_tmpAvatar,_tmpAvatarWay,_tmpAvatarPart,_tmpAvatarBucket,_tmpAvatarRegion,_tmpInstagram,_tmpFacebook,_tmpViewTimes,_tmpCollectTimes,_tmpStickerNums,_tmpLastModifyTime);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          // Only the cursor is closed. The statement stays bound to way for the next run.
          _cursor.close();
        }
      }
    });
  }

  // Empty list: this DAO uses no type converters.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
