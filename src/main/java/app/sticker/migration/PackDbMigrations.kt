/*
 * Room migration from schema 2 to 3 for the sticker pack database. It adds UserProfile and pack
 * tag tables and a CollectedPack timestamp, drops an old view and two tables, and rebuilds pack by
 * copying into pack_backup, dropping pack and renaming; copied rows take the column defaults for
 * hot, timestamp and telegram_url.
 */
package app.sticker.migration

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

/**
 * 贴图包数据库表结构升级
 * */
internal object PackDbMigrations {
	/**
	 * Exposed as a plain static field so Java code can read it without a getter.
	 */
	@JvmField
	val MIGRATION_2_3 = object : Migration(2, 3) {
		// The view is dropped before the pack rebuild, and pack_backup is filled before pack is
		// dropped.
		override fun migrate(database: SupportSQLiteDatabase) {
			// 需要先删除贴图查询可能出现的视图
			database.execSQL("drop view if exists RecommendSticerPack")
			// 新建用户属性表
			database.execSQL("create table 'UserProfile' ('user_name' TEXT NOT NULL, 'signature' TEXT NOT NULL, 'avatar' TEXT NOT NULL, 'way' TEXT NOT NULL,'part' TEXT NOT NULL, 'bucket' TEXT NOT NULL, 'region' TEXT NOT NULL, 'instagram' TEXT NOT NULL,'facebook' TEXT NOT NULL, 'view_times' INTEGER NOT NULL,'collect_times' INTEGER NOT NULL,'sticker_num' INTEGER NOT NULL,'last_modify_time' INTEGER NOT NULL,PRIMARY KEY('way'))")
			database.execSQL("create table 'stickerpack_usertag' ('code' TEXT NOT NULL,'tag' TEXT NOT NULL,PRIMARY KEY('code','tag'))")
			// DEFAULT 0 is needed because a NOT NULL column added to existing rows must have a
			// value for them.
			database.execSQL("alter table 'CollectedPack' add column 'timestamp' INTEGER NOT NULL DEFAULT 0")

			// 新建pack_backup表，用于替换旧有的pack表定义
			database.execSQL("create table 'pack_backup'('user_id' TEXT NOT NULL,'code' TEXT NOT NULL,'identifier' TEXT NOT NULL,'tag_id' INTEGER NOT NULL,'name' TEXT NOT NULL,'author' TEXT NOT NULL,'preview' TEXT NOT NULL, 'baseurl' TEXT NOT NULL,'sticker_num' INTEGER NOT NULL,'bucket' TEXT NOT NULL,'region' TEXT NOT NULL,'hot' INTEGER NOT NULL DEFAULT 0,'collect_times' INTEGER NOT NULL,'collected' INTEGER NOT NULL,'customed' INTEGER NOT NULL,'pending' INTEGER NOT NULL,'timestamp' INTEGER NOT NULL DEFAULT 0,'telegram_url' TEXT NOT NULL DEFAULT '',PRIMARY KEY ('code'))")
			// 从旧pack表导出数据至新的表
			database.execSQL("insert into pack_backup (user_id,code,identifier,tag_id,name,author,preview,baseurl,sticker_num,bucket,region,collect_times,collected,customed,pending) select user_id,code,identifier,tag_id,name,author,preview,baseurl,sticker_num,bucket,region,collect_times,collected,customed,pending from pack  ")
			// 删除旧表
			database.execSQL("drop table pack")
			// 重命名新表
			database.execSQL("alter table pack_backup rename to pack")
			// 删除发布贴图包相关表
			database.execSQL("drop table if exists PublishedPack")
			database.execSQL("drop table if exists stickerconfig")
		}
	}
}
