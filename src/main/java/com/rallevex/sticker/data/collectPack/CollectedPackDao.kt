/*
 * Abstract data access for collecting packs and stickers. Its default methods write the pack or
 * sticker first and then set its collected flag, and its LiveData and paged queries read the
 * results back.
 */
package com.rallevex.sticker.data.collectPack

import androidx.lifecycle.LiveData

import com.rallevex.sticker.data.sticker.Sticker
import com.rallevex.sticker.data.stickerpack.StickerPack

import androidx.paging.PagingSource

interface CollectedPackDao {

    fun insertStickerPack(sp: StickerPack)

    fun updatePackCollectState(sp: CollectedPack)

    /**
     * Despite the name, every pack in the list is marked collected; an empty list writes nothing.
     */
    fun collectOrIgnorePacks(packs: List<StickerPack>) {
        packs.onEach {
            insertStickerPack(it)
            updatePackCollectState(CollectedPack(it.code, true))
        }
    }

    /**
     * Example: collect=false writes the pack, then a CollectedPack with collected false and a
     * fresh updateTime.
     */
    fun collectOrUncollectPack(packs: StickerPack, collect: Boolean) {
        insertStickerPack(packs)
        updatePackCollectState(CollectedPack(packs.code, collect))
    }

    fun observerPackCollectedState(code: String): LiveData<Boolean>

    fun insertSticker(sticker: Sticker)

    /**
     * Writes a Sticker built from the file name and pack code before setting that sticker's state.
     */
    fun collectOrUncollectSticker(packCode: String, imageFileName: String, collect: Boolean) {
        insertSticker(Sticker(imageFileName, packCode, false))
        updateStickerCollectState(packCode, imageFileName, collect)
    }

    fun updateStickerCollectState(packCode: String, imageFileName: String, collected: Boolean)

    fun observerStickerCollectState(packCode: String, imageFileName: String): LiveData<Boolean>

    fun getStickerCollectState(packCode: String, imageFileName: String): Boolean

    fun getCollectedPacks(collected: Boolean = true): PagingSource<Int, StickerPack>

    fun getCollectedPacks(offset: Int, limit: Int, collected: Boolean = true): List<StickerPack>

    fun updatePackUser(code: String, userId: String)

}
