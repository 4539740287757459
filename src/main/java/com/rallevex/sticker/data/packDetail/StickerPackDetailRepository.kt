/*
 * Backs a sticker pack's detail screen. It fetches pack details from the API and builds an ordered
 * sticker list from images listed in object storage. Collect and uncollect first call the remote
 * API and then write the same change to the local DAO, which also answers collect-state queries.
 */
package com.rallevex.sticker.data.packDetail

import android.content.Context

import app.oss.OssHelper
import app.sticker.api.StickerApi
import app.sticker.util.getUserToken
import app.sticker.util.toStickerPack
import com.rallevex.sticker.api.model.CollectBody
import com.rallevex.sticker.api.model.response.BaseResponse
import com.rallevex.sticker.api.model.response.PackDetailResponse
import com.rallevex.sticker.data.collectPack.CollectedPackDao
import com.rallevex.sticker.model.StickerModel
import com.rallevex.sticker.model.StickerPackageModel

class StickerPackDetailRepository(private val context: Context,
                                  private val dao: CollectedPackDao,
                                  private val api: StickerApi
){

    fun getPackDetail(code: String): PackDetailResponse {
        // This is a synchronous call, so it blocks the calling thread until the response arrives.
        val execute = api.getPackDetail(code).execute()
        // The !! throws NullPointerException when the body is null, so callers get an exception
        // rather than a null result.
        val response = execute.body() as BaseResponse<PackDetailResponse>?
        return response!!.data
    }

    fun getStickers(pack: StickerPackageModel):List<StickerModel>{
        // Gets the image file names stored for this pack, and wraps each one with the pack's
        // sticker prefix below.
        val stickers = OssHelper.listImages(pack.region, pack.bucket, pack.userId, pack.code, pack.stickerNum)
        val stickerModels = stickers.map {
            StickerModel(pack.stickerPrefix, it)
        }.toMutableList()
        // Without a preview flag, the matching entry already in the list is promoted. Otherwise a
        // separate preview model is prepended, so the list grows by one.
        if(!pack.hasPreview()){
            // Mark the sticker matching the preview file and move it to the front
            stickerModels.firstOrNull {
                it.imageFileName == pack.preview
            }?.apply {
                isPreview = true
            }?.also {
                // Removing before reinserting keeps the sticker in the list once. When no entry
                // matches, nothing moves.
                stickerModels.remove(it)
                stickerModels.add(0, it)
            }
        }else {
            val stickerModel = StickerModel(pack.stickerPrefix, pack.preview, true)
            stickerModels.add(0, stickerModel)
        }
        return stickerModels
    }

    suspend fun collectOrUncollectPack(packageModel: StickerPackageModel, isCollect: Boolean){
        // The body-carrying endpoints are used only when a user is logged in (non-empty token).
        if(getUserToken(context).isNotEmpty()) {
            val collectBody = CollectBody.createBody(context, packageModel.code)
            if (isCollect) {
                api.collectPack(packageModel.code, collectBody)
            } else {
                api.cancelCollect(packageModel.code, collectBody)
            }
        } else {
            if (isCollect) {
                api.collectPackById(packageModel.code)
            } else {
                api.cancelCollectById(packageModel.code)
            }
        }
        // The local record is written only after the API call returns, so a call that throws
        // leaves local state unchanged.
        val collectedPackEntity = packageModel.toStickerPack()
        dao.collectOrUncollectPack(collectedPackEntity, isCollect)
    }

    fun collectOrUncollectSticker(packCode: String, imageFileName: String, isCollect: Boolean){
        dao.collectOrUncollectSticker(packCode, imageFileName, isCollect)
    }

    fun getPackCollectedState(code: String) = dao.observerPackCollectedState(code)

    fun getStickerCollectState(packCode: String, imageFileName: String) = dao.getStickerCollectState(packCode, imageFileName)

    fun updatePackUser(oldUUID: String, newUUID: String){
        dao.updatePackUser(oldUUID, newUUID)
    }
}
