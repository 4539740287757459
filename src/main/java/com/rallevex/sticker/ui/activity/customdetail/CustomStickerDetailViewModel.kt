/*
 * Backs a custom sticker pack's detail screen: it holds the pack and its sticker list in LiveData,
 * shares the pack by uploading its files for a code and link, and exports stickers to storage. The
 * pack arrives from two sources, the repository's observed copy and the saved state entry "pack",
 * and both feed `pack`, which in turn rebuilds `stickers`. `updatePack` either writes a new pack
 * into saved state or, when forced with null, bumps `refreshTrigger` so the list is rebuilt from
 * the current pack. The share and export calls read `pack` and `stickers` with `!!`, so they need
 * both to be filled first.
 */
package com.rallevex.sticker.ui.activity.customdetail

import android.Manifest
import android.app.Application
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import android.text.TextUtils
import androidx.core.content.FileProvider
import androidx.hilt.Assisted
import androidx.hilt.lifecycle.ViewModelInject
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.distinctUntilChanged
import androidx.lifecycle.viewModelScope
import app.sticker.common.api.ApiService
import app.sticker.common.ui.base.BaseViewModel2
import app.sticker.upload.CustomPackWriter
import app.sticker.util.Event
import app.support.helper.device.info.AppUtils
import com.rallevex.sticker.api.model.RequestPackBody
import com.rallevex.sticker.data.customPack.CustomPackRepository
import com.rallevex.sticker.model.StickerModel
import com.rallevex.sticker.model.StickerPackDetail
import com.rallevex.sticker.model.StickerPackageModel
import com.rallevex.sticker.ui.App
import com.umeng.analytics.MobclickAgent
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.merge
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.launch
import java.io.File

class CustomStickerDetailViewModel @ViewModelInject constructor(
    application: Application,
    private val api: ApiService,
    private val customRepository: CustomPackRepository,
    @Assisted private val savedStateHandle: SavedStateHandle
) : BaseViewModel2(application) {

    val pack = MediatorLiveData<StickerPackageModel>()
    private val refreshTrigger = MutableLiveData<Long>()
    val stickers = MediatorLiveData<List<StickerModel>>()
    val linkResult = MutableLiveData<Event<Pair<Int, String>>>()
    /**
     * Set to 1 before asking for permission on a full export and to 0 before asking on a single
     * save; it starts at -1.
     */
    private var permissionAction = -1
    private var selectedPack: StickerPackageModel? = null
    /**
     * Holds the sticker whose save waits on the write permission request.
     */
    private var pendingSticker: StickerModel? = null

    init {
        // The `!!` means the saved state must already hold "pack" when this is built, or
        // construction throws. Null emissions from the repository are skipped.
        pack.addSource(
            customRepository.observePack(savedStateHandle.get<StickerPackageModel>("pack")!!)
                .distinctUntilChanged()
        ) {
            if (it != null) {
                pack.postValue(it)
            }
        }

        // `updatePack` writes its new pack into this saved-state entry, so the new pack reaches
        // `pack` through this source.
        pack.addSource(savedStateHandle.getLiveData<StickerPackageModel>("pack").distinctUntilChanged(), pack::postValue)

        stickers.addSource(pack.distinctUntilChanged()) {
            if (it != null) {
                stickers.postValue(buildStickerList(it))
            }
        }
        // The trigger is a timestamp, so two refreshes posted in the same millisecond count as
        // one. `pack` must already have a value here.
        stickers.addSource(refreshTrigger.distinctUntilChanged()) {
            stickers.postValue(buildStickerList(pack.value!!))
        }
    }

    /**
     * Example: with preview "3.webp" and stickerNum 5, the files are 1.webp to 5.webp and the
     * third is marked main. The result order is 3, 1, 2, 4, 5. The preview must be digits followed
     * by a five-character suffix, or `toInt` throws.
     */
    private fun buildStickerList(pack: StickerPackageModel): List<StickerModel> {
        // The preview file is named "<index>.webp"; that sticker is the main one
        val mainStickerIndex = pack.preview.substring(
            0,
            pack.preview.length - 5
        ).toInt()
        val base = File(
            getApplication<Application>().getExternalFilesDir(null),
            "custom"
        )
        // Sticker files live in external files/custom/<pack code>.
        val dir = File(base, pack.code).absolutePath
        val stickers = ArrayList<StickerModel>(pack.stickerNum)

        for (i in 0 until pack.stickerNum) {
            stickers.add(StickerModel(dir, "${i + 1}.webp", mainStickerIndex == (i + 1)))
        }
        // Move the main sticker to the front
        if (mainStickerIndex <= stickers.size) {
            // When the preview index is greater than the sticker count, this step is skipped and
            // the list keeps file order.
            stickers.add(0, stickers.removeAt(mainStickerIndex - 1))
        }

        return stickers
    }

    /**
     * A null from `fetchShareLink` means the token request failed, which sends events 38 and 17.
     * On success the link goes to the clipboard and the code is stored on the `App` instance.
     * Errors raised while the flow runs send 44.
     */
    fun shareLink() {
        viewModelScope.launch(Dispatchers.Default) {
            sendEvent(37)
            fetchShareLink()?.also {
                it.catch {
                    sendEvent(44)
                }.collect { data ->
                    sendEvent(43)
                    val clipboard = getApplication<Application>().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                    // Set the clipboard's primary clip.
                    clipboard.setPrimaryClip(ClipData.newPlainText(null, data.second))
                    (getApplication<Application>() as App).sharedPackCode = data.first
                    MobclickAgent.onEvent(getApplication<Application>(), "button_click")
                }
            } ?: run {
                sendEvent(38)
                sendEvent(17)
            }
        }
    }

    /**
     * Follows the same path as `shareLink`, but posts the caller's id paired with the link to
     * `linkResult` instead of using the clipboard.
     */
    fun requestShareResult(callback: Int) {
        viewModelScope.launch(Dispatchers.Default) {
            sendEvent(37)
            fetchShareLink()?.also {
                it.catch {
                    sendEvent(45)
                }.collect { data ->
                    sendEvent(38)
                    linkResult.postValue(Event(callback to data.second))
                    MobclickAgent.onEvent(getApplication<Application>(), "button_click")
                }
            } ?: run {
                sendEvent(38)
                sendEvent(17)
            }
        }
    }

    /**
     * On API 23 and up, without write permission, it records action 1 and sends 47 instead of
     * exporting. Otherwise the per-sticker flows run merged. Event 41 is sent only when they all
     * complete without error, and any error sends 17.
     */
    fun exportStickers() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && (getApplication<Application>() as App)
                .checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
            != PackageManager.PERMISSION_GRANTED
        ) {
            permissionAction = 1
            sendEvent(47)
        } else {
            viewModelScope.launch(Dispatchers.Default) {
                stickers.value!!.filter { !TextUtils.isEmpty(it.dir) && !TextUtils.isEmpty(it.imageFileName) }.map { sticker ->
                    exportStickerFlow(sticker, pack.value!!.name)
                }.merge().onCompletion {
                    if (it == null) {
                        sendEvent(41)
                    }
                }.catch {
                    sendEvent(17)
                }.collect {}
            }
        }
    }

    /**
     * Each boolean that the export flow emits is reported separately, true as 41 and false as 17.
     */
    fun saveSticker(sticker: StickerModel) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && (getApplication<Application>() as App)
                .checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
            != PackageManager.PERMISSION_GRANTED
        ) {
            permissionAction = 0
            pendingSticker = sticker
            sendEvent(47)
        } else {
            viewModelScope.launch(Dispatchers.Default) {
                exportStickerFlow(sticker, pack.value!!.name).collect {
                    if (it) {
                        sendEvent(41)
                    } else {
                        sendEvent(17)
                    }
                }
            }
        }
    }

    /**
     * Throws if no pack has arrived yet.
     */
    fun requirePack(): StickerPackageModel = pack.value!!

    /**
     * A null pack without `force` does nothing.
     */
    fun updatePack(newPack: StickerPackageModel?, force: Boolean) {
        if (newPack != null) {
            savedStateHandle["pack"] = newPack
        } else {
            if (force) {
                refreshTrigger.postValue(System.currentTimeMillis())
            }
        }
    }

    /**
     * A pending pack reuses its current code with no upload. Otherwise the pack is uploaded,
     * submitted to the API, then mapped to a code and link pair. Null comes back only when
     * `uploadPackDetail` fails before making its flow.
     */
    private suspend fun fetchShareLink(): Flow<Pair<String, String>>? {
        return if (pack.value!!.pending) {
            flow {
                val code = pack.value!!.code
                emit(code to "https://share.example/s/${pack.value!!.code}")
            }
        } else {
            val packDetail = StickerPackDetail(
                pack.value!!,
                stickers.value!!
            )
            uploadPackDetail(packDetail)?.map { detail ->
                val body = RequestPackBody.createBody(detail.packageModel, getApplication<Application>(), false)
                api.submitPack(body)
                detail.packageModel.code to "https://share.example/s/${detail.packageModel.code}"
            }
        }
    }

    /**
     * The token request runs at once, and any exception there gives null, including the `!!` on
     * missing data. The file upload runs only when the returned flow is collected, so its errors
     * reach the collector's `catch`.
     */
    private suspend fun uploadPackDetail(pack: StickerPackDetail): Flow<StickerPackDetail>? {
        return try {
            val packageId = AppUtils.getPackageId(getApplication<App>())
            val baseResponse = api.getUploadToken(packageId)
            val response = baseResponse.data!!

            val token = response.token
            // The copy carries the server's new code, bucket and region. The files are still read
            // from the directory named by the old code.
            val packageModel = pack.packageModel.copy(
                code = response.code,
                shareUrl = "https://share.example/s/" + response.code,
                bucket = response.bucket,
                region = response.region
            )
            flow {
                val sha1 = AppUtils.getSignatureSha1(getApplication<App>())
                val base = File((getApplication<Application>() as App).getExternalFilesDir(null), "custom")
                val dir = File(base, pack.packageModel.code)
                val fileList = pack.stickers.map {
                    val file = File(dir, it.imageFileName)
                    // `getUriForFile` throws if the file lies outside the paths set up for this
                    // authority.
                    val uri = FileProvider.getUriForFile(
                        getApplication<Application>(),
                        "com.rallevex.sticker.fileProvider",
                        file
                    )
                    it.imageFileName to uri
                }
                // Runs before `emit`, so the detail is emitted only after the upload returns.
                CustomPackWriter.upload(token, packageModel.region, packageModel.bucket, sha1, packageModel.code, fileList)

                emit(
                    StickerPackDetail(
                        packageModel,
                        pack.stickers
                    )
                )
            }
        } catch (e: Exception) {
            null
        }
    }
}
