/*
 * Declares the app's Room database as an abstract class whose abstract methods each hand out one
 * data-access interface. Those interfaces cover sticker packs, stickers, user profiles, tags,
 * recommendations, collected packs and stickers, and custom packs. Callers get a DAO from a
 * database instance and do their reads and writes through it. The accessor bodies are not written
 * here; they come from a concrete subclass.
 */
package com.rallevex.sticker.data

import com.rallevex.sticker.data.collectPack.CollectedPackDao
import com.rallevex.sticker.data.collectSticker.CollectedStickerDao
import com.rallevex.sticker.data.customPack.CustomPackDao
import com.rallevex.sticker.data.recommend.RecommendDao
import com.rallevex.sticker.data.sticker.StickerDao
import com.rallevex.sticker.data.stickerTag.StickerTagDao
import com.rallevex.sticker.data.stickerpack.StickerPackDao
import com.rallevex.sticker.data.stickerpackWithUserTag.StickerPackWithUserTagDao
import com.rallevex.sticker.data.userProfile.UserProfileDao

import androidx.room.RoomDatabase

abstract class AppDatabase : RoomDatabase() {
    abstract fun stickerPackDao(): StickerPackDao
    abstract fun stickerDao(): StickerDao
    abstract fun userProfileDao(): UserProfileDao
    abstract fun stickerTagDao(): StickerTagDao
    abstract fun recommendDao(): RecommendDao
    abstract fun stickerWithUserTagsDao(): StickerPackWithUserTagDao
    abstract fun collectStickerPackageDao(): CollectedPackDao

    abstract fun customPackDao(): CustomPackDao

    abstract fun collectedStickerDao(): CollectedStickerDao
}
