package com.rallevex.sticker.data

import app.stub.server.StubServer
import android.app.Application
import android.database.sqlite.SQLiteDatabase
import androidx.room.Room
import app.sticker.migration.PackDbMigrations
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * A version-2 "sticker.db" opens as version 3 through MIGRATION_2_3 and passes Room's schema check.
 */
@RunWith(RobolectricTestRunner::class)
class PackDbMigrationTest {
    companion object {
        // App's start fetches the remote parameters: the server stand-in is up before it
        @BeforeClass @JvmStatic fun server() { StubServer.start() }
    }

    private val context: Application = RuntimeEnvironment.getApplication()

    @Test
    fun version2DatabaseMigratesTo3() {
        SQLiteDatabase.openOrCreateDatabase(context.getDatabasePath("sticker.db").apply { parentFile?.mkdirs() }, null).apply {
            listOf(
                "CREATE TABLE `pack` (`user_id` TEXT NOT NULL, `code` TEXT NOT NULL, `identifier` TEXT NOT NULL, `tag_id` INTEGER NOT NULL, `name` TEXT NOT NULL, `author` TEXT NOT NULL, `preview` TEXT NOT NULL, `baseurl` TEXT NOT NULL, `sticker_num` INTEGER NOT NULL, `bucket` TEXT NOT NULL, `region` TEXT NOT NULL, `collect_times` INTEGER NOT NULL, `collected` INTEGER NOT NULL, `customed` INTEGER NOT NULL, `pending` INTEGER NOT NULL, PRIMARY KEY(`code`))",
                "CREATE TABLE `stickertag` (`id` INTEGER NOT NULL, `name` TEXT NOT NULL, `sort` INTEGER NOT NULL, `local_name` TEXT NOT NULL, PRIMARY KEY(`id`))",
                "CREATE TABLE `sticker` (`url` TEXT NOT NULL, `packCode` TEXT NOT NULL, `collected` INTEGER NOT NULL, PRIMARY KEY(`packCode`, `url`))",
                "CREATE TABLE `CustomPack` (`code` TEXT NOT NULL, `customed` INTEGER NOT NULL, PRIMARY KEY(`code`))",
                "CREATE TABLE `CollectedPack` (`code` TEXT NOT NULL, `collected` INTEGER NOT NULL, PRIMARY KEY(`code`))",
                "CREATE TABLE `collectedSticker` (`url` TEXT NOT NULL, `packCode` TEXT NOT NULL, PRIMARY KEY(`packCode`, `url`))",
                "CREATE TABLE `recommend` (`code` TEXT NOT NULL, `tagName` TEXT NOT NULL, PRIMARY KEY(`code`))",
                "CREATE TABLE `PublishedPack` (`code` TEXT NOT NULL, PRIMARY KEY(`code`))",
                "CREATE TABLE `stickerconfig` (`key` TEXT NOT NULL, PRIMARY KEY(`key`))",
                "CREATE VIEW `RecommendSticerPack` AS SELECT pack.* FROM pack JOIN recommend ON pack.code = recommend.code",
                "INSERT INTO pack VALUES ('u1', 'c1', 'i1', 7, 'Cats', 'Ann', 'preview.webp', '', 4, 'b', 'r', 2, 1, 0, 0)"
            ).forEach(::execSQL)
            version = 2
            close()
        }

        val db = Room.databaseBuilder(context, AppDatabase::class.java, "sticker.db")
            .addMigrations(PackDbMigrations.MIGRATION_2_3).allowMainThreadQueries().build()
        val pack = db.stickerPackDao().getPacks(7, 10, 0).single()
        assertEquals("Cats", pack.name)
        assertEquals(4, pack.stickerNum)
        assertTrue(pack.collected)
        assertEquals("", pack.telegramUrl)
        assertEquals(3, db.openHelper.readableDatabase.version)
        db.openHelper.readableDatabase.query("select name from sqlite_master where name in ('PublishedPack', 'stickerconfig', 'RecommendSticerPack')").use {
            assertEquals(0, it.count)
        }
        db.close()
    }
}
