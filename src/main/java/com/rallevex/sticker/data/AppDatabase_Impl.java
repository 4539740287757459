/*
 * Implements the app's Room database: it builds the SQLite schema of nine tables, checks an
 * existing file against that schema on open, and hands out one DAO object per data area.
 * createOpenHelper wires a RoomOpenHelper delegate into the configured SQLite helper factory, and
 * that delegate's callbacks create, drop, validate and open the database.
 * createInvalidationTracker lists the same nine tables, so observers can learn when data changes.
 * clearAllTables empties every table in one transaction, then compacts the file. The DAO getters
 * share the lock on this database object, and each builds its DAO lazily on first use.
 */
package com.rallevex.sticker.data;

import android.content.Context;

import com.rallevex.sticker.data.collectPack.CollectedPackDao;
import com.rallevex.sticker.data.collectPack.CollectedPackDao_Impl;
import com.rallevex.sticker.data.collectSticker.CollectedStickerDao;
import com.rallevex.sticker.data.collectSticker.CollectedStickerDao_Impl;
import com.rallevex.sticker.data.customPack.CustomPackDao;
import com.rallevex.sticker.data.customPack.CustomPackDao_Impl;
import com.rallevex.sticker.data.recommend.RecommendDao;
import com.rallevex.sticker.data.recommend.RecommendDao_Impl;
import com.rallevex.sticker.data.sticker.StickerDao;
import com.rallevex.sticker.data.sticker.StickerDao_Impl;
import com.rallevex.sticker.data.stickerTag.StickerTagDao;
import com.rallevex.sticker.data.stickerTag.StickerTagDao_Impl;
import com.rallevex.sticker.data.stickerpack.StickerPackDao;
import com.rallevex.sticker.data.stickerpack.StickerPackDao_Impl;
import com.rallevex.sticker.data.stickerpackWithUserTag.StickerPackWithUserTagDao;
import com.rallevex.sticker.data.stickerpackWithUserTag.StickerPackWithUserTagDao_Impl;
import com.rallevex.sticker.data.userProfile.UserProfileDao;
import com.rallevex.sticker.data.userProfile.UserProfileDao_Impl;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

/**
 * Room instantiates this subclass of AppDatabase; every DAO it creates receives this object as its
 * database.
 */
public final class AppDatabase_Impl extends AppDatabase {
    /**
     * Each DAO field starts null and is set at most once, inside its getter's synchronized block;
     * volatile lets other threads see the finished object on the unlocked fast path of the getter.
     */
    private volatile CollectedPackDao _collectedPackDao;

    private volatile CollectedStickerDao _collectedStickerDao;

    private volatile CustomPackDao _customPackDao;

    private volatile RecommendDao _recommendDao;

    private volatile StickerDao _stickerDao;

    private volatile StickerPackDao _stickerPackDao;

    private volatile StickerPackWithUserTagDao _stickerPackWithUserTagDao;

    private volatile StickerTagDao _stickerTagDao;

    private volatile UserProfileDao _userProfileDao;

    @Override
    public void clearAllTables() {
        // Throws when called on the main thread unless the configuration allows main-thread
        // queries, because the deletes and VACUUM below can block for a long time.
        super.assertNotMainThread();
        final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
        try {
            // All nine deletes commit together or not at all; if any statement throws,
            // setTransactionSuccessful is skipped and endTransaction rolls the whole batch back.
            super.beginTransaction();
            // The order of the deletes does not matter, because the schema declares no foreign
            // keys between these tables; a newly added table must get its own DELETE line here.
            _db.execSQL("DELETE FROM `pack`");
            _db.execSQL("DELETE FROM `stickertag`");
            _db.execSQL("DELETE FROM `sticker`");
            _db.execSQL("DELETE FROM `CustomPack`");
            _db.execSQL("DELETE FROM `CollectedPack`");
            _db.execSQL("DELETE FROM `collectedSticker`");
            _db.execSQL("DELETE FROM `recommend`");
            _db.execSQL("DELETE FROM `UserProfile`");
            _db.execSQL("DELETE FROM `stickerpack_usertag`");
            super.setTransactionSuccessful();
        } finally {
            super.endTransaction();
            // The full WAL checkpoint writes the committed deletions from the write-ahead log back
            // into the main file, so the VACUUM that follows can shrink that file.
            _db.query("PRAGMA wal_checkpoint(FULL)").close();
            // SQLite refuses VACUUM inside a transaction, so when the caller already holds an
            // outer transaction the nested endTransaction leaves it open and the compaction is
            // skipped.
            if (!_db.inTransaction()) {
                _db.execSQL("VACUUM");
            }
        }
    }

    @Override
    public InvalidationTracker createInvalidationTracker() {
        // Both maps are empty because the schema has no FTS shadow tables and no views whose
        // changes would have to map onto base tables.
        final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
        final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
        // These names must match the table names in the CREATE statements below exactly; observers
        // registered for a name missing from this list are never notified of its changes.
        return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "pack","stickertag","sticker","CustomPack","CollectedPack","collectedSticker","recommend","UserProfile","stickerpack_usertag");
    }

    @Override
    public SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
        // The 3 passed to the delegate is the schema version; on open, the helper compares it with
        // the file's stored version to decide between creating the tables, running migrations, or
        // only validating.
        final RoomOpenHelper _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(3) {
            @Override
            public void createAllTables(SupportSQLiteDatabase _db) {
                // `code` alone is the primary key, so two packs with the same code cannot coexist,
                // and every column is NOT NULL, so every inserted pack must supply a value for all
                // eighteen columns.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `pack` (`user_id` TEXT NOT NULL, `code` TEXT NOT NULL, `identifier` TEXT NOT NULL, `tag_id` INTEGER NOT NULL, `name` TEXT NOT NULL, `author` TEXT NOT NULL, `preview` TEXT NOT NULL, `baseurl` TEXT NOT NULL, `sticker_num` INTEGER NOT NULL, `bucket` TEXT NOT NULL, `region` TEXT NOT NULL, `hot` INTEGER NOT NULL, `collect_times` INTEGER NOT NULL, `collected` INTEGER NOT NULL, `customed` INTEGER NOT NULL, `pending` INTEGER NOT NULL, `timestamp` INTEGER NOT NULL, `telegram_url` TEXT NOT NULL, PRIMARY KEY(`code`))");
                _db.execSQL("CREATE TABLE IF NOT EXISTS `stickertag` (`id` INTEGER NOT NULL, `name` TEXT NOT NULL, `sort` INTEGER NOT NULL, `local_name` TEXT NOT NULL, PRIMARY KEY(`id`))");
                // The composite key means one url can appear once per pack: (packCode "a", url
                // "x") and (packCode "b", url "x") are two separate rows, while a second ("a",
                // "x") is a key conflict.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `sticker` (`url` TEXT NOT NULL, `packCode` TEXT NOT NULL, `collected` INTEGER NOT NULL, PRIMARY KEY(`packCode`, `url`))");
                _db.execSQL("CREATE TABLE IF NOT EXISTS `CustomPack` (`code` TEXT NOT NULL, `customed` INTEGER NOT NULL, PRIMARY KEY(`code`))");
                _db.execSQL("CREATE TABLE IF NOT EXISTS `CollectedPack` (`code` TEXT NOT NULL, `collected` INTEGER NOT NULL, `timestamp` INTEGER NOT NULL, PRIMARY KEY(`code`))");
                _db.execSQL("CREATE TABLE IF NOT EXISTS `collectedSticker` (`url` TEXT NOT NULL, `packCode` TEXT NOT NULL, PRIMARY KEY(`packCode`, `url`))");
                _db.execSQL("CREATE TABLE IF NOT EXISTS `recommend` (`code` TEXT NOT NULL, `tagName` TEXT NOT NULL, PRIMARY KEY(`code`))");
                // UserProfile is keyed by `way` rather than by `user_name`, so two profiles with
                // the same name but different `way` values are stored as separate rows.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `UserProfile` (`user_name` TEXT NOT NULL, `signature` TEXT NOT NULL, `avatar` TEXT NOT NULL, `way` TEXT NOT NULL, `part` TEXT NOT NULL, `bucket` TEXT NOT NULL, `region` TEXT NOT NULL, `instagram` TEXT NOT NULL, `facebook` TEXT NOT NULL, `view_times` INTEGER NOT NULL, `collect_times` INTEGER NOT NULL, `sticker_num` INTEGER NOT NULL, `last_modify_time` INTEGER NOT NULL, PRIMARY KEY(`way`))");
                _db.execSQL("CREATE TABLE IF NOT EXISTS `stickerpack_usertag` (`code` TEXT NOT NULL, `tag` TEXT NOT NULL, PRIMARY KEY(`code`, `tag`))");
                // Room reads the identity hash in room_master_table when the database opens; the
                // helper compares that stored hash with the one passed to its constructor.
                _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // INSERT OR REPLACE on the fixed id keeps room_master_table to a single row, even
                // when this runs again after a destructive re-creation.
                _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'f00d8b2d1d2a6bb2a506b4f49ff308af')");
            }

            @Override
            public void dropAllTables(SupportSQLiteDatabase _db) {
                // IF EXISTS lets the drop succeed on a partially created or already empty file;
                // the list must mirror the CREATE statements, or a leftover table would survive a
                // destructive reset.
                _db.execSQL("DROP TABLE IF EXISTS `pack`");
                _db.execSQL("DROP TABLE IF EXISTS `stickertag`");
                _db.execSQL("DROP TABLE IF EXISTS `sticker`");
                _db.execSQL("DROP TABLE IF EXISTS `CustomPack`");
                _db.execSQL("DROP TABLE IF EXISTS `CollectedPack`");
                _db.execSQL("DROP TABLE IF EXISTS `collectedSticker`");
                _db.execSQL("DROP TABLE IF EXISTS `recommend`");
                _db.execSQL("DROP TABLE IF EXISTS `UserProfile`");
                _db.execSQL("DROP TABLE IF EXISTS `stickerpack_usertag`");
                if (mCallbacks != null) {
                    for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
                        Objects.requireNonNull(mCallbacks.get(_i));
                    }
                }
            }

            @Override
            public void onCreate(SupportSQLiteDatabase _db) {
                if (mCallbacks != null) {
                    for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
                        Objects.requireNonNull(mCallbacks.get(_i));
                    }
                }
            }

            @Override
            public void onOpen(SupportSQLiteDatabase _db) {
                // mDatabase must be assigned before the tracker is initialised, because the
                // tracker and any onOpen callbacks run their statements through this open handle.
                mDatabase = _db;
                internalInitInvalidationTracker(_db);
                // Every entry must be a RoomDatabase.Callback. An entry of another type fails the cast with
                // ClassCastException, and later callbacks do not run.
                if (mCallbacks != null) {
                    for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
                        ((RoomDatabase.Callback) mCallbacks.get(_i)).onOpen(_db);
                    }
                }
            }

            @Override
            public void onPreMigrate(SupportSQLiteDatabase _db) {
                // Room's FTS sync triggers are dropped before any migration runs, so stale
                // triggers cannot interfere with migration statements; they are set up again once
                // the migrations finish.
                DBUtil.dropFtsSyncTriggers(_db);
            }

            @Override
            public void onPostMigrate(SupportSQLiteDatabase _db) {
            }

            @Override
            public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
                // Each expected column records its name, SQL type, NOT NULL flag and primary-key
                // position; position 0 means not part of the key, and 1, 2 give the order inside a
                // composite key.
                final HashMap<String, TableInfo.Column> _columnsPack = new HashMap<String, TableInfo.Column>(18);
                _columnsPack.put("user_id", new TableInfo.Column("user_id", "TEXT", true, 0, null, 1));
                _columnsPack.put("code", new TableInfo.Column("code", "TEXT", true, 1, null, 1));
                _columnsPack.put("identifier", new TableInfo.Column("identifier", "TEXT", true, 0, null, 1));
                _columnsPack.put("tag_id", new TableInfo.Column("tag_id", "INTEGER", true, 0, null, 1));
                _columnsPack.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, 1));
                _columnsPack.put("author", new TableInfo.Column("author", "TEXT", true, 0, null, 1));
                _columnsPack.put("preview", new TableInfo.Column("preview", "TEXT", true, 0, null, 1));
                _columnsPack.put("baseurl", new TableInfo.Column("baseurl", "TEXT", true, 0, null, 1));
                _columnsPack.put("sticker_num", new TableInfo.Column("sticker_num", "INTEGER", true, 0, null, 1));
                _columnsPack.put("bucket", new TableInfo.Column("bucket", "TEXT", true, 0, null, 1));
                _columnsPack.put("region", new TableInfo.Column("region", "TEXT", true, 0, null, 1));
                _columnsPack.put("hot", new TableInfo.Column("hot", "INTEGER", true, 0, null, 1));
                _columnsPack.put("collect_times", new TableInfo.Column("collect_times", "INTEGER", true, 0, null, 1));
                _columnsPack.put("collected", new TableInfo.Column("collected", "INTEGER", true, 0, null, 1));
                _columnsPack.put("customed", new TableInfo.Column("customed", "INTEGER", true, 0, null, 1));
                _columnsPack.put("pending", new TableInfo.Column("pending", "INTEGER", true, 0, null, 1));
                _columnsPack.put("timestamp", new TableInfo.Column("timestamp", "INTEGER", true, 0, null, 1));
                _columnsPack.put("telegram_url", new TableInfo.Column("telegram_url", "TEXT", true, 0, null, 1));
                final HashSet<TableInfo.ForeignKey> _foreignKeysPack = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesPack = new HashSet<TableInfo.Index>(0);
                // The expected TableInfo holds empty foreign-key and index sets, so an index or
                // foreign key added to the file by hand also counts as a mismatch.
                final TableInfo _infoPack = new TableInfo("pack", _columnsPack, _foreignKeysPack, _indicesPack);
                // TableInfo.read queries SQLite's own description of the table in the file; a
                // table missing from the file reads back with no columns, so it fails the
                // comparison below.
                final TableInfo _existingPack = TableInfo.read(_db, "pack");
                // Validation stops at the first table that differs and reports only that one; any
                // change to a CREATE statement above must be mirrored in the matching column map,
                // or every open fails here.
                if (!_infoPack.equals(_existingPack)) {
                    // The message names the table and its entity class, then prints both
                    // descriptions, so a failed open shows the exact column or key that differs.
                    return new RoomOpenHelper.ValidationResult(false, "pack(com.rallevex.sticker.data.stickerpack.StickerPack).\n"
                            + " Expected:\n" + _infoPack + "\n"
                            + " Found:\n" + _existingPack);
                }
                final HashMap<String, TableInfo.Column> _columnsStickerTag = new HashMap<String, TableInfo.Column>(4);
                // With `id` at key position 1 and no other key column, this matches PRIMARY
                // KEY(`id`) in the CREATE statement for stickertag.
                _columnsStickerTag.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
                _columnsStickerTag.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, 1));
                _columnsStickerTag.put("sort", new TableInfo.Column("sort", "INTEGER", true, 0, null, 1));
                _columnsStickerTag.put("local_name", new TableInfo.Column("local_name", "TEXT", true, 0, null, 1));
                final HashSet<TableInfo.ForeignKey> _foreignKeysStickerTag = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesStickerTag = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoStickerTag = new TableInfo("stickertag", _columnsStickerTag, _foreignKeysStickerTag, _indicesStickerTag);
                final TableInfo _existingStickerTag = TableInfo.read(_db, "stickertag");
                if (!_infoStickerTag.equals(_existingStickerTag)) {
                    return new RoomOpenHelper.ValidationResult(false, "stickertag(com.rallevex.sticker.data.stickerTag.StickerTag).\n"
                            + " Expected:\n" + _infoStickerTag + "\n"
                            + " Found:\n" + _existingStickerTag);
                }
                final HashMap<String, TableInfo.Column> _columnsSticker = new HashMap<String, TableInfo.Column>(3);
                // The url is key position 2 and packCode is position 1, matching the column order
                // inside PRIMARY KEY(`packCode`, `url`); swapping the positions would fail
                // validation.
                _columnsSticker.put("url", new TableInfo.Column("url", "TEXT", true, 2, null, 1));
                _columnsSticker.put("packCode", new TableInfo.Column("packCode", "TEXT", true, 1, null, 1));
                _columnsSticker.put("collected", new TableInfo.Column("collected", "INTEGER", true, 0, null, 1));
                final HashSet<TableInfo.ForeignKey> _foreignKeysSticker = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesSticker = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoSticker = new TableInfo("sticker", _columnsSticker, _foreignKeysSticker, _indicesSticker);
                final TableInfo _existingSticker = TableInfo.read(_db, "sticker");
                if (!_infoSticker.equals(_existingSticker)) {
                    return new RoomOpenHelper.ValidationResult(false, "sticker(com.rallevex.sticker.data.sticker.Sticker).\n"
                            + " Expected:\n" + _infoSticker + "\n"
                            + " Found:\n" + _existingSticker);
                }
                final HashMap<String, TableInfo.Column> _columnsCustomPack = new HashMap<String, TableInfo.Column>(2);
                _columnsCustomPack.put("code", new TableInfo.Column("code", "TEXT", true, 1, null, 1));
                _columnsCustomPack.put("customed", new TableInfo.Column("customed", "INTEGER", true, 0, null, 1));
                final HashSet<TableInfo.ForeignKey> _foreignKeysCustomPack = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesCustomPack = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoCustomPack = new TableInfo("CustomPack", _columnsCustomPack, _foreignKeysCustomPack, _indicesCustomPack);
                final TableInfo _existingCustomPack = TableInfo.read(_db, "CustomPack");
                if (!_infoCustomPack.equals(_existingCustomPack)) {
                    return new RoomOpenHelper.ValidationResult(false, "CustomPack(com.rallevex.sticker.data.customPack.CustomPack).\n"
                            + " Expected:\n" + _infoCustomPack + "\n"
                            + " Found:\n" + _existingCustomPack);
                }
                final HashMap<String, TableInfo.Column> _columnsCollectedPack = new HashMap<String, TableInfo.Column>(3);
                _columnsCollectedPack.put("code", new TableInfo.Column("code", "TEXT", true, 1, null, 1));
                _columnsCollectedPack.put("collected", new TableInfo.Column("collected", "INTEGER", true, 0, null, 1));
                _columnsCollectedPack.put("timestamp", new TableInfo.Column("timestamp", "INTEGER", true, 0, null, 1));
                final HashSet<TableInfo.ForeignKey> _foreignKeysCollectedPack = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesCollectedPack = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoCollectedPack = new TableInfo("CollectedPack", _columnsCollectedPack, _foreignKeysCollectedPack, _indicesCollectedPack);
                final TableInfo _existingCollectedPack = TableInfo.read(_db, "CollectedPack");
                if (!_infoCollectedPack.equals(_existingCollectedPack)) {
                    return new RoomOpenHelper.ValidationResult(false, "CollectedPack(com.rallevex.sticker.data.collectPack.CollectedPack).\n"
                            + " Expected:\n" + _infoCollectedPack + "\n"
                            + " Found:\n" + _existingCollectedPack);
                }
                final HashMap<String, TableInfo.Column> _columnsCollectedSticker = new HashMap<String, TableInfo.Column>(2);
                // Same composite key layout as the sticker table: packCode first, then url, with
                // no extra column.
                _columnsCollectedSticker.put("url", new TableInfo.Column("url", "TEXT", true, 2, null, 1));
                _columnsCollectedSticker.put("packCode", new TableInfo.Column("packCode", "TEXT", true, 1, null, 1));
                final HashSet<TableInfo.ForeignKey> _foreignKeysCollectedSticker = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesCollectedSticker = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoCollectedSticker = new TableInfo("collectedSticker", _columnsCollectedSticker, _foreignKeysCollectedSticker, _indicesCollectedSticker);
                final TableInfo _existingCollectedSticker = TableInfo.read(_db, "collectedSticker");
                if (!_infoCollectedSticker.equals(_existingCollectedSticker)) {
                    return new RoomOpenHelper.ValidationResult(false, "collectedSticker(com.rallevex.sticker.data.collectSticker.CollectedSticker).\n"
                            + " Expected:\n" + _infoCollectedSticker + "\n"
                            + " Found:\n" + _existingCollectedSticker);
                }
                final HashMap<String, TableInfo.Column> _columnsRecommend = new HashMap<String, TableInfo.Column>(2);
                _columnsRecommend.put("code", new TableInfo.Column("code", "TEXT", true, 1, null, 1));
                _columnsRecommend.put("tagName", new TableInfo.Column("tagName", "TEXT", true, 0, null, 1));
                final HashSet<TableInfo.ForeignKey> _foreignKeysRecommend = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesRecommend = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoRecommend = new TableInfo("recommend", _columnsRecommend, _foreignKeysRecommend, _indicesRecommend);
                final TableInfo _existingRecommend = TableInfo.read(_db, "recommend");
                if (!_infoRecommend.equals(_existingRecommend)) {
                    return new RoomOpenHelper.ValidationResult(false, "recommend(com.rallevex.sticker.data.recommend.Recommend).\n"
                            + " Expected:\n" + _infoRecommend + "\n"
                            + " Found:\n" + _existingRecommend);
                }
                final HashMap<String, TableInfo.Column> _columnsUserProfile = new HashMap<String, TableInfo.Column>(13);
                _columnsUserProfile.put("user_name", new TableInfo.Column("user_name", "TEXT", true, 0, null, 1));
                _columnsUserProfile.put("signature", new TableInfo.Column("signature", "TEXT", true, 0, null, 1));
                _columnsUserProfile.put("avatar", new TableInfo.Column("avatar", "TEXT", true, 0, null, 1));
                // The only column with a nonzero key position is `way`, which matches PRIMARY
                // KEY(`way`) in the UserProfile CREATE statement.
                _columnsUserProfile.put("way", new TableInfo.Column("way", "TEXT", true, 1, null, 1));
                _columnsUserProfile.put("part", new TableInfo.Column("part", "TEXT", true, 0, null, 1));
                _columnsUserProfile.put("bucket", new TableInfo.Column("bucket", "TEXT", true, 0, null, 1));
                _columnsUserProfile.put("region", new TableInfo.Column("region", "TEXT", true, 0, null, 1));
                _columnsUserProfile.put("instagram", new TableInfo.Column("instagram", "TEXT", true, 0, null, 1));
                _columnsUserProfile.put("facebook", new TableInfo.Column("facebook", "TEXT", true, 0, null, 1));
                _columnsUserProfile.put("view_times", new TableInfo.Column("view_times", "INTEGER", true, 0, null, 1));
                _columnsUserProfile.put("collect_times", new TableInfo.Column("collect_times", "INTEGER", true, 0, null, 1));
                _columnsUserProfile.put("sticker_num", new TableInfo.Column("sticker_num", "INTEGER", true, 0, null, 1));
                _columnsUserProfile.put("last_modify_time", new TableInfo.Column("last_modify_time", "INTEGER", true, 0, null, 1));
                final HashSet<TableInfo.ForeignKey> _foreignKeysUserProfile = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesUserProfile = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoUserProfile = new TableInfo("UserProfile", _columnsUserProfile, _foreignKeysUserProfile, _indicesUserProfile);
                final TableInfo _existingUserProfile = TableInfo.read(_db, "UserProfile");
                if (!_infoUserProfile.equals(_existingUserProfile)) {
                    return new RoomOpenHelper.ValidationResult(false, "UserProfile(com.rallevex.sticker.data.userProfile.UserProfile).\n"
                            + " Expected:\n" + _infoUserProfile + "\n"
                            + " Found:\n" + _existingUserProfile);
                }
                final HashMap<String, TableInfo.Column> _columnsStickerpackUsertag = new HashMap<String, TableInfo.Column>(2);
                _columnsStickerpackUsertag.put("code", new TableInfo.Column("code", "TEXT", true, 1, null, 1));
                // The key is (code, tag), so one pack can carry many tags, but the same tag only
                // once per pack.
                _columnsStickerpackUsertag.put("tag", new TableInfo.Column("tag", "TEXT", true, 2, null, 1));
                final HashSet<TableInfo.ForeignKey> _foreignKeysStickerpackUsertag = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesStickerpackUsertag = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoStickerpackUsertag = new TableInfo("stickerpack_usertag", _columnsStickerpackUsertag, _foreignKeysStickerpackUsertag, _indicesStickerpackUsertag);
                final TableInfo _existingStickerpackUsertag = TableInfo.read(_db, "stickerpack_usertag");
                if (!_infoStickerpackUsertag.equals(_existingStickerpackUsertag)) {
                    return new RoomOpenHelper.ValidationResult(false, "stickerpack_usertag(com.rallevex.sticker.data.stickerpackWithUserTag.StickerPackWithUserTag).\n"
                            + " Expected:\n" + _infoStickerpackUsertag + "\n"
                            + " Found:\n" + _existingStickerpackUsertag);
                }
                // Reached only when all nine tables match; the null message is unused on success.
                return new RoomOpenHelper.ValidationResult(true, null);
            }
        }, "f00d8b2d1d2a6bb2a506b4f49ff308af", "c3c8d580b679cd912c5b50355115c051");
        final Context _context = configuration.context;
        final String _name = configuration.name;
        // The platform helper needs a Context to locate the database file, so a configuration
        // without one is rejected before the helper is built.
        if (_context == null) {
            throw new IllegalArgumentException("Must set a non-null context to create the configuration.");
        }
        // _name can be null; with the platform's SQLite helper, a null name gives an in-memory
        // database instead of a file.
        final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(_context).name(_name).callback(_openCallback).build();
        // The factory comes from the configuration, so the caller decides which SQLite helper
        // backs the database; the callback built above drives creation, migration and validation.
        final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
        return _helper;
    }

    @Override
    public List<Migration> getAutoMigrations(
            Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
        // No automatic migrations are declared, so the specs map is not read; moving up from an
        // older schema version depends on whatever migrations the configuration supplies.
        return Arrays.asList(new Migration[0]);
    }

    @Override
    public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
        // Returns a new empty set because no automatic migration needs a spec class.
        final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
        return _autoMigrationSpecsSet;
    }

    @Override
    public Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        // Maps each DAO interface to the converter classes its implementation declares it needs;
        // Room checks these against the converters supplied to the database builder.
        final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
        _typeConvertersMap.put(CollectedPackDao.class, CollectedPackDao_Impl.getRequiredConverters());
        _typeConvertersMap.put(CollectedStickerDao.class, CollectedStickerDao_Impl.getRequiredConverters());
        _typeConvertersMap.put(StickerTagDao.class, StickerTagDao_Impl.getRequiredConverters());
        _typeConvertersMap.put(StickerDao.class, StickerDao_Impl.getRequiredConverters());
        _typeConvertersMap.put(StickerPackDao.class, StickerPackDao_Impl.getRequiredConverters());
        _typeConvertersMap.put(RecommendDao.class, RecommendDao_Impl.getRequiredConverters());
        _typeConvertersMap.put(CustomPackDao.class, CustomPackDao_Impl.getRequiredConverters());
        _typeConvertersMap.put(UserProfileDao.class, UserProfileDao_Impl.getRequiredConverters());
        _typeConvertersMap.put(StickerPackWithUserTagDao.class, StickerPackWithUserTagDao_Impl.getRequiredConverters());
        return _typeConvertersMap;
    }

    @Override
    public CollectedPackDao collectStickerPackageDao() {
        // The fast path reads the volatile field without locking; it is taken on every call after
        // the first.
        if (_collectedPackDao != null) {
            return _collectedPackDao;
        } else {
            // The lock is this database object, shared by all nine getters, so a first call to one
            // getter briefly blocks first calls to the others.
            synchronized(this) {
                // The second null check stops two threads that both missed the fast path from each
                // creating a DAO; the second thread to enter finds the field set and returns that
                // object.
                if(_collectedPackDao == null) {
                    _collectedPackDao = new CollectedPackDao_Impl(this);
                }
                // Returning from inside the lock gives the caller the same object that was stored,
                // whether this thread or an earlier one created it.
                return _collectedPackDao;
            }
        }
    }

    @Override
    public CollectedStickerDao collectedStickerDao() {
        if (_collectedStickerDao != null) {
            return _collectedStickerDao;
        } else {
            synchronized(this) {
                if(_collectedStickerDao == null) {
                    _collectedStickerDao = new CollectedStickerDao_Impl(this);
                }
                return _collectedStickerDao;
            }
        }
    }

    @Override
    public CustomPackDao customPackDao() {
        if (_customPackDao != null) {
            return _customPackDao;
        } else {
            synchronized(this) {
                if(_customPackDao == null) {
                    _customPackDao = new CustomPackDao_Impl(this);
                }
                return _customPackDao;
            }
        }
    }

    @Override
    public RecommendDao recommendDao() {
        if (_recommendDao != null) {
            return _recommendDao;
        } else {
            synchronized(this) {
                if(_recommendDao == null) {
                    _recommendDao = new RecommendDao_Impl(this);
                }
                return _recommendDao;
            }
        }
    }

    @Override
    public StickerDao stickerDao() {
        if (_stickerDao != null) {
            return _stickerDao;
        } else {
            synchronized(this) {
                if(_stickerDao == null) {
                    _stickerDao = new StickerDao_Impl(this);
                }
                return _stickerDao;
            }
        }
    }

    @Override
    public StickerPackDao stickerPackDao() {
        if (_stickerPackDao != null) {
            return _stickerPackDao;
        } else {
            synchronized(this) {
                if(_stickerPackDao == null) {
                    _stickerPackDao = new StickerPackDao_Impl(this);
                }
                return _stickerPackDao;
            }
        }
    }

    @Override
    public StickerTagDao stickerTagDao() {
        if (_stickerTagDao != null) {
            return _stickerTagDao;
        } else {
            synchronized(this) {
                if(_stickerTagDao == null) {
                    _stickerTagDao = new StickerTagDao_Impl(this);
                }
                return _stickerTagDao;
            }
        }
    }

    @Override
    public StickerPackWithUserTagDao stickerWithUserTagsDao() {
        // Uses the same double-checked creation as the other getters; the method name differs from
        // the field and DAO type names, but it returns the StickerPackWithUserTagDao.
        if (_stickerPackWithUserTagDao != null) {
            return _stickerPackWithUserTagDao;
        } else {
            synchronized(this) {
                if(_stickerPackWithUserTagDao == null) {
                    _stickerPackWithUserTagDao = new StickerPackWithUserTagDao_Impl(this);
                }
                return _stickerPackWithUserTagDao;
            }
        }
    }

    @Override
    public UserProfileDao userProfileDao() {
        // Last of the lazy getters, with the same double-checked pattern; every call returns the
        // same UserProfileDao object for the life of this database object.
        if (_userProfileDao != null) {
            return _userProfileDao;
        } else {
            synchronized(this) {
                if(_userProfileDao == null) {
                    _userProfileDao = new UserProfileDao_Impl(this);
                }
                return _userProfileDao;
            }
        }
    }
}
