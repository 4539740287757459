/*
 * Passes the recommended, hot and new sticker lists straight between callers and their three DAOs,
 * with no caching or mapping in between. Reads return plain Lists, so each call waits for its
 * query to finish.
 */
package com.rallevex.sticker.data

import com.rallevex.sticker.data.hotSticker.HotSticker
import com.rallevex.sticker.data.hotSticker.HotStickerDao
import com.rallevex.sticker.data.newSticker.NewSticker
import com.rallevex.sticker.data.newSticker.NewStickerDao
import com.rallevex.sticker.data.recommendSticker.RecommendSticker
import com.rallevex.sticker.data.recommendSticker.RecommendStickerDao
import javax.inject.Inject

class MainRepository @Inject constructor(
    private val recommendStickerDao: RecommendStickerDao,
    private val hotStickerDao: HotStickerDao,
    private val newStickerDao: NewStickerDao
) {

    fun getRecommendStickers(): List<RecommendSticker> {
        return recommendStickerDao.getRecommendStickers()
    }

    fun getHotStickers(): List<HotSticker> {
        // Rows arrive ordered by weight, highest first, because the DAO query sorts them.
        return hotStickerDao.getHotStickers()
    }

    fun getNewStickers(): List<NewSticker> {
        return newStickerDao.getHotStickers()
    }

    fun insertRecommendStickers(stickers: List<RecommendSticker>) {
        recommendStickerDao.insertAll(stickers)
    }

    fun insertNewStickers(stickers: List<NewSticker>) {
        newStickerDao.insertAll(stickers)
    }

    fun insertHotStickers(stickers: List<HotSticker>) {
        // Each HotSticker left at the default id 0 gets a newly generated id, so repeating this
        // call adds rows rather than replacing them.
        hotStickerDao.insertAll(stickers)
    }


}
