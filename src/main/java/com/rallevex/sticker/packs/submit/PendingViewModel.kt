package com.rallevex.sticker.packs.submit

import android.Manifest
import android.app.Application
import android.content.pm.PackageManager
import android.os.Build
import app.sticker.api.StickerApi
import app.sticker.background.ProgressViewModel
import app.packs.submit.SubmitPackCoroutine
import app.sticker.util.getClientId
import app.sticker.util.getUserId
import com.rallevex.sticker.data.AppDatabase
import com.rallevex.sticker.data.customPack.CustomPackRepository
import com.rallevex.sticker.model.StickerPackDetail
import com.rallevex.sticker.ui.App
import com.umeng.analytics.MobclickAgent
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import java.util.UUID

class PendingViewModel(
    application: Application,
    val customPackRepository: CustomPackRepository,
    val api: StickerApi,
    val database: AppDatabase,
) : ProgressViewModel(application) {

    /**
     * Read from the application on first access, then cached for the life of this view model.
     */
    val userId by lazy {
        getApplication<App>().getUserId()
    }

    /**
     * A failure in prepareUpload is rethrown to the caller, so no flow is returned. On success the
     * returned flow gets the fetched token and a copy of the pack with the server code, share URL,
     * region, bucket and workId filled in.
     */
    suspend fun uploadPack(detail: StickerPackDetail): Flow<*> {
        var packageModel = detail.packageModel
        var key = ""
        try {
            val baseResponse = api.prepareUpload(getApplication<App>().getClientId(), getApplication<App>().getUserId())
            key = baseResponse.data.token
            val stickerPackageModel = detail.packageModel
            val code = baseResponse.data.code
            // This is the decimal text of an Int hash, so it can be negative, for example
            // "-1482093517".
            val workId =  UUID.randomUUID().hashCode().toString()
            val region = baseResponse.data.region
            val bucket = baseResponse.data.bucket
            packageModel =  stickerPackageModel.copy(available = code,  url = "https://share.example/s/${baseResponse.data.code}", region = region, workId = workId, bucket = bucket)
        } catch (e: Exception) {
            throw e
        }
        // The returned flow performs the upload with the fetched token and the updated pack.
        return flow(SubmitPackCoroutine(key, packageModel, this, detail))
    }


    fun onSubmitClick() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M
            && getApplication<App>().checkSelfPermission(Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED
        ) {
            // Below API 23 the permission is granted at install, so the check only runs from M
            // upward. When it is missing, status 2 is posted and no analytics event is sent.
            postStatus(2)
        } else {
            val context: Application = getApplication()
            MobclickAgent.onEvent(context, "submit_click")
            postStatus(1)
        }
    }

}
