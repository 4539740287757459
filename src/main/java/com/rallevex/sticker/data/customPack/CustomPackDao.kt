/*
 * Abstract data access for user-made packs: a paged listing, writes, per-field updates by code and
 * a LiveData view of one pack.
 */
package com.rallevex.sticker.data.customPack

import androidx.lifecycle.LiveData

import com.rallevex.sticker.data.stickerpack.StickerPack

import androidx.paging.PagingSource

interface CustomPackDao {

    /**
     * The defaults list packs that are custom and not pending.
     */
    fun getPendingPagingSource(customed: Boolean = true, pending: Boolean = false): PagingSource<Int, StickerPack>

    fun insertStickerPack(sp: StickerPack)

    fun deleteStickerPack(sp: StickerPack)

    /**
     * Removes the old pack before inserting the new one, in that order.
     */
    fun replacePack(oldPack: StickerPack, newPack: StickerPack) {
        deleteStickerPack(oldPack)
        insertStickerPack(newPack)
    }

    fun updatePackStickerNum(imageDataVersion: Int, code: String)

    fun updatePackStickerPreview(code: String, trayImageFile: String)

    fun updateTelegramUrl(code: String, telegramUrl: String)

    fun deleteStickerPack(code: String)

    fun pendingPack(code: String, pending: Boolean = true)

    fun observerPack(code: String): LiveData<StickerPack?>
}
