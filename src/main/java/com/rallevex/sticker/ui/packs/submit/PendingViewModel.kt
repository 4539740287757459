/*
 * Handles the submit click for a custom sticker pack and prepares the pack's upload. On Android
 * 6.0 and later, the click first checks read access to external storage and sends one of two
 * events. prepareUpload fetches an upload token before it returns. It then returns a cold flow
 * that, when collected, uploads the pack's local images with that token and emits the pack with
 * the server-assigned details.
 */
package com.rallevex.sticker.ui.packs.submit

import android.Manifest
import android.app.Application
import android.content.pm.PackageManager
import android.os.Build
import androidx.core.content.FileProvider
import androidx.hilt.lifecycle.ViewModelInject
import app.core.main.api.ApiService
import app.core.main.ui.base.BaseViewModel
import app.core.storage.CustomPackWriter
import com.rallevex.sticker.api.model.response.UploadTokenResponse
import com.rallevex.sticker.data.AppDatabase
import com.rallevex.sticker.data.customPack.CustomPackRepository
import com.rallevex.sticker.model.StickerPackDetail
import com.rallevex.sticker.ui.App
import com.umeng.analytics.MobclickAgent
import e.f.b.c.x.h
import java.io.File
import java.util.UUID
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class PendingViewModel @ViewModelInject constructor(
    application: Application,
    val customPackRepository: CustomPackRepository,
    val api: ApiService,
    val database: AppDatabase
) : BaseViewModel(application) {
    fun onSubmitClick() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M &&
            getApplication<App>().checkSelfPermission(Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED
        ) {
            // This event is sent only where runtime permissions apply and read access is missing;
            // below API 23 the click always goes on to toMain.
            sendEvent(2)
        } else {
            toMain()
        }
    }

    private fun toMain() {
        MobclickAgent.onEvent(getApplication<Application>(), "submit_click")
        sendEvent(1)
    }

    /**
     * Computed once, on first use inside the flow, and passed to the upload as its version
     * argument.
     */
    private val storageHelper: String by lazy {
        h.L0(getApplication<App>())
    }

    suspend fun prepareUpload(stickerPackDetail: StickerPackDetail): Flow<StickerPackDetail> {
        var packageModel = stickerPackDetail.packageModel
        var uploadToken = ""
        try {
            val uid = h.B0(getApplication<App>())
            val uploadTokenRsp = api.getUploadToken(uid)
            uploadToken = (uploadTokenRsp.data as UploadTokenResponse).token
            // The id is a random UUID's hash as decimal text, so it can be negative, for example
            // "-1423".
            val randomStr = UUID.randomUUID().hashCode().toString()
            packageModel = stickerPackDetail.packageModel.copy(
                code = uploadTokenRsp.data.code,
                url = "https://stickers.app.example/s/" + uploadTokenRsp.data.code,
                bucket = uploadTokenRsp.data.bucket,
                region = uploadTokenRsp.data.region,
                id = randomStr
            )
        } catch (e: Exception) {
            throw e
        }

        return flow {
            val region = packageModel.region
            val bucket = packageModel.bucket
            val version = storageHelper
            val key = packageModel.code
            // Local files are found under the pack's original code, while the upload key and the
            // emitted model use the code returned by the server.
            val dir = File(File(getApplication<App>().getExternalFilesDir(null), "custom"), stickerPackDetail.packageModel.code)
            CustomPackWriter.upload(
                uploadToken, region, bucket, version, key,
                stickerPackDetail.stickers.map {
                    Pair(it.imageFileName, FileProvider.getUriForFile(getApplication<Application>(), "com.rallevex.sticker.fileProvider", File(dir, it.imageFileName)))
                }
            )


            // The emitted detail keeps the original sticker list and changes only the package
            // model.
            val detail = StickerPackDetail(packageModel, stickerPackDetail.stickers)

            emit(detail)
        }
    }
}
