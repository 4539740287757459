/*
 * Serves collected packs as a PagingSource taken straight from the DAO, which relies on its
 * default collected=true argument.
 */
package com.rallevex.sticker.data.collectPack

import android.content.Context

import com.rallevex.sticker.data.stickerpack.StickerPack

import androidx.paging.PagingSource

import app.sticker.api.StickerApi

class CollectedPackRepository(
    private val context: Context,
    private val api: StickerApi,
    private val dao: CollectedPackDao
) {

    fun getCollectPacks(): PagingSource<Int, StickerPack> {
        return dao.getCollectedPacks()
    }
}
