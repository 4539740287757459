/*
 * Prepares and submits pending custom sticker packs. uploadPack first asks the API to prepare an
 * upload, then returns a flow that runs SubmitPackCoroutine with the returned token and a pack
 * rewritten with the server's code, region and bucket. submitPacks runs submitPendingPack for each
 * pack inside one channel flow. onSubmitClick checks storage permission before posting a status.
 */
package com.rallevex.sticker.packs.submit

import android.Manifest
import android.app.Application
import android.content.pm.PackageManager
import android.os.Build
import app.sticker.api.StickerApi
import app.sticker.background.ProgressViewModel
import app.packs.submit.SubmitPackCoroutine
import app.packs.submit.submitPendingPack
import app.sticker.util.getCountry
import app.sticker.util.getUserId
import com.rallevex.sticker.data.AppDatabase
import com.rallevex.sticker.data.customPack.CustomPackRepository
import com.rallevex.sticker.model.StickerPackDetail
import com.rallevex.sticker.model.StickerPackageModel
import com.rallevex.sticker.ui.App
import com.umeng.analytics.MobclickAgent
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.channelFlow
import kotlinx.coroutines.flow.flow
import java.util.UUID
import kotlin.jvm.internal.Ref

class PendingViewModel(
    application: Application,
    val customPackRepository: CustomPackRepository,
    val api: StickerApi,
    val database: AppDatabase,
) : ProgressViewModel(application) {

    /**
     * Resolved once on first use and reused for every later prepareUpload call.
     */
    val userId by lazy {
        getUserId(getApplication<App>())
    }

    suspend fun uploadPack(detail: StickerPackDetail): Flow<StickerPackDetail> {
        var packageModel = detail.packageModel
        var key = ""
        try {
            val baseResponse = api.prepareUpload(getCountry(getApplication<App>()).lowercase(), userId)
            key = baseResponse.data.token
            val stickerPackageModel = detail.packageModel
            val code = baseResponse.data.code
            // A random UUID's Int hash, written as decimal text, so it can be negative, for
            // example "-1234567".
            val workId =  UUID.randomUUID().hashCode().toString()
            val region = baseResponse.data.region
            val bucket = baseResponse.data.bucket
            // copy keeps every other field of the pack. The share link is built from the same code
            // that is stored in `code`.
            packageModel =  stickerPackageModel.copy(code = code,  packUrl = "https://share.example/s/${baseResponse.data.code}", region = region, identifier = workId, bucket = bucket)
        } catch (e: Exception) {
            throw e
        }
        // The returned flow performs the upload with the fetched token and the updated pack.
        val keyRef = Ref.ObjectRef<String>().apply { element = key }
        val packageModelRef = Ref.ObjectRef<StickerPackageModel>().apply { element = packageModel }
        // The flow is cold: nothing is uploaded until it is collected, and each collection runs
        // SubmitPackCoroutine again with the same token and pack.
        return flow { SubmitPackCoroutine(keyRef, packageModelRef, this@PendingViewModel, detail)(this) }
    }


    /**
     * Submits each pack on its own: every pack sends itself when it went through, or null when it failed.
     */
    fun submitPacks(packs: List<StickerPackDetail>): Flow<StickerPackDetail?> = channelFlow {
        // toList() iterates over a copy, so changes to the caller's list during submission do not
        // affect which packs are sent. Each call gets this producer scope to send into.
        packs.toList().forEach { submitPendingPack(this@PendingViewModel, it, this) }
    }

    /**
     * The write-storage and camera permissions were granted: the submit click goes on.
     */
    fun onPermissionsGranted() = onSubmitClick()

    /**
     * Below API 23 the permission check is skipped, so the click always posts status 1. The
     * analytics event is logged only on that path.
     */
    fun onSubmitClick() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M
            && getApplication<App>().checkSelfPermission(Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED
        ) {
            postStatus(2)
        } else {
            val context: Application = getApplication()
            MobclickAgent.onEvent(context, "submit_click")
            postStatus(1)
        }
    }

}
