/*
 * Wraps the custom-pack DAO and translates between StickerPackageModel and stored StickerPack
 * rows. A new pack gets a user id and a random identifier, then is saved as custom, not pending
 * and with an empty Telegram url. Other calls are forwarded to the DAO by pack code.
 */
package com.rallevex.sticker.data.customPack

import android.content.Context

import androidx.lifecycle.LiveData
import androidx.lifecycle.distinctUntilChanged
import androidx.lifecycle.map

import com.rallevex.sticker.data.stickerpack.StickerPack
import com.rallevex.sticker.model.StickerPackageModel

import androidx.paging.PagingSource

import app.sticker.api.StickerApi
import app.sticker.util.getUserId
import app.sticker.util.toStickerPack
import app.sticker.util.toStickerPackageModel

import java.util.UUID

class CustomPackRepository(
    private val context: Context,
    private val api: StickerApi,
    private val dao: CustomPackDao
) {

    fun getPendingPacks(): PagingSource<Int, StickerPack> {
        return dao.getPendingPagingSource()
    }

    fun insertPack(pack: StickerPackageModel) {
        pack.also {
            it.userId = getUserId(context)
            // The identifier is the hash of a random UUID written as a decimal Int, so it may be
            // negative, e.g. "-1234". The caller's model is changed in place.
            it.identifier = UUID.randomUUID().hashCode().toString()
            val newPack = it.toStickerPack()
            newPack.customed = true
            newPack.pending = false
            newPack.telegramUrl = ""
            dao.insertStickerPack(newPack)
        }
    }

    fun deletePack(pack: StickerPackageModel) {
        dao.deleteStickerPack(pack.code)
    }

    fun observePack(pack: StickerPackageModel): LiveData<StickerPackageModel?> {
        // Emits null while no pack has this code, and does not re-emit a model equal to the
        // previous one.
        return dao.observerPack(pack.code).map {
            it?.let { it.toStickerPackageModel() }
        }.distinctUntilChanged()
    }

    fun updatePackStickerNum(pack: StickerPackageModel, num: Int) {
        // num goes into the DAO's first parameter, which is named imageDataVersion.
        dao.updatePackStickerNum(num, pack.code)
    }

    fun updatePackPreview(pack: StickerPackageModel, preview: String) {
        dao.updatePackStickerPreview(pack.code, preview)
    }

    fun updateTelegramUrl(code: String, url: String) {
        dao.updateTelegramUrl(code, url)
    }
}
