/*
 * Holds the state of a sticker pack detail screen, built around the pack saved under "pack" in the
 * SavedStateHandle. That pack LiveData feeds two things: the sticker list, which reloads only when
 * the pack code changes, and the download state, which is recomputed for every distinct pack
 * value. On creation the view model fetches the pack's detail from the repository and merges
 * counts, telegram url and avatar fields into the saved pack. Downloading one sticker or the whole
 * pack first checks storage write permission. When the permission is missing, it records which
 * action was asked for and posts status 2, so the screen can call retryPendingAction after the
 * grant.
 */
package com.rallevex.sticker.detail

import android.Manifest
import android.app.Application
import android.content.pm.PackageManager
import android.os.Build
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.distinctUntilChanged
import androidx.lifecycle.map
import androidx.lifecycle.switchMap
import androidx.lifecycle.viewModelScope
import app.sticker.api.StickerApi
import app.sticker.detail.CollectedStateMapper
import app.sticker.detail.PackCodeMapper
import app.sticker.detail.StickerDetailViewModel
import com.bumptech.glide.Glide
import com.rallevex.sticker.api.model.TelegramBody
import com.rallevex.sticker.data.packDetail.StickerPackDetailRepository
import com.rallevex.sticker.model.StickerModel
import com.rallevex.sticker.model.StickerPackageModel
import com.rallevex.sticker.ui.App
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.merge
import kotlinx.coroutines.flow.onCompletion
import java.io.File

class StickerPackageDetailViewModel(
    val repository: StickerPackDetailRepository,
    val api: StickerApi,
    application: Application,
    val stateHandle: SavedStateHandle
) : StickerDetailViewModel(application) {

    val stickerPack = stateHandle.getLiveData<StickerPackageModel>("pack")
    /**
     * Comparing by code means a copy that keeps the code, such as the one refreshDetail sets, does
     * not reload the sticker list; only a pack with a new code makes PackCodeMapper run again.
     */
    private val packCode = stickerPack.distinctUntilChanged().map { it.code }
    val stickers: LiveData<List<StickerModel>> = packCode.distinctUntilChanged().switchMap(PackCodeMapper(this)::apply).distinctUntilChanged()
    /**
     * Unlike stickers, this reruns CollectedStateMapper for each distinct pack value, so the
     * copies set by refreshDetail or renamePack refresh it too.
     */
    var downloadState: LiveData<Boolean> = stateHandle.getLiveData<StickerPackageModel>("pack").distinctUntilChanged().switchMap(CollectedStateMapper(this)::apply)
    var processing = MutableLiveData(false)
    /**
     * Read once by the layout: while false, the WhatsApp and WeChat buttons are shown and the QQ
     * and status buttons keep their narrow width.
     */
    val downloaded = false
    private var pendingSticker: StickerModel? = null
    /**
     * 0 means a single sticker and 1 the whole pack, as set by downSticker and downloadPacks; -1
     * is the value before either has run.
     */
    private var pendingAction = -1

    init {
        refreshDetail()
    }

    //此函数发送电报链接
    suspend fun renamePack(telegramUrl: String) {
        // The link is sent to the API first, so an error thrown there reaches the suspending
        // caller and neither the status nor the new url is posted; postValue applies the copied
        // pack later, on the main thread.
        val code = stickerPack.value!!.code
        val body = TelegramBody.createBody(getApplication(), stickerPack.value!!.code, telegramUrl)
        api.sendTelegramLink(code, body)
        postStatus(38)
        stickerPack.postValue(stickerPack.value!!.copy(telegramUrl = telegramUrl))
    }

    fun downSticker(stickerModel: StickerModel) {
        pendingAction = 0
        //下载时检查权限，如果没有权限就先获取权限，之后再下载
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // Runtime permission checks exist only from API 23; on older versions the download
            // goes ahead directly.
            val ok = getApplication<App>().checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED
            if (!ok) {
                // Only the single-sticker path stores its sticker, because retryPendingAction
                // needs it to repeat the download.
                pendingSticker = stickerModel
                postStatus(2)
                return
            }
        }
        viewModelScope.launch(Dispatchers.Default) {
            val packName = stickerPack.value!!.name
            // Each value that downloadStickerFlow emits posts one status: 41 for true, 17 for
            // false.
            downloadStickerFlow(stickerModel, packName).collectLatest { ok -> if (ok) postStatus(41) else postStatus(17) }
        }
    }

    fun downloadPacks() {
        pendingAction = 1
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            val ok = getApplication<App>().checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED
            if (!ok) {
                postStatus(2)
                return
            }
        }
        viewModelScope.launch(Dispatchers.IO) {
            val packName = stickerPack.value!!.name
            val stickers = stickers.value
            if (stickers != null) {
                // Files named preview.webp are skipped, and the rest download concurrently through
                // merge. onCompletion posts 41 once, after every flow ends or one throws. An empty
                // list posts 41 at once, and a null list posts nothing.
                stickers
                        .filter { it.imageFileName != "preview.webp" }
                        .map { downloadStickerFlow(it, packName) }
                        .merge()
                        .onCompletion { postStatus(41) }
                        .collect {}
            }
        }
    }

    /**
     * Post preview image url if download fail
     * post null.
     */
    fun fetchPreviewUrl(block: (String?) -> Unit) {
        // Glide's submit().get() blocks, so the work runs off the main thread. For an empty
        // sticker list, stickers[0] throws and catch turns that into null. So block gets null for
        // a null list, an empty list, or a failed load or copy; otherwise it gets the path of
        // preview.webp in the share folder of the external cache.
        viewModelScope.launch(Dispatchers.Default) {
            (flow {
                val stickers = stickers.value
                if (stickers == null) {
                    emit(null)
                } else {
                    val root = getApplication<App>()
                    val stickerDir = File(root.externalCacheDir, "share").absolutePath
                    val sticker: File = Glide.with(root).asFile().load(stickers[0].url).submit().get()
                    sticker.copyTo(File(stickerDir, "preview.webp"), true)
                    emit("$stickerDir/preview.webp")
                }
            }
                    .catch { emit(null) }
                    .collect {
                        // block runs on the main thread whatever the outcome.
                        withContext(Dispatchers.Main.immediate) {
                            block(it)
                        }
                    })
        }
    }

    fun currentPack(): StickerPackageModel {
        return stickerPack.value!!
    }

    fun retryPendingAction() {
        // Any value other than 0, including the start value -1, runs downloadPacks; pendingSticker
        // is cleared after one retry.
        if (pendingAction == 0) { // download single sticker
            pendingSticker?.also {
                downSticker(it)
            }
            pendingSticker = null
        } else { //download all packs
            downloadPacks()
        }
    }

    fun refreshDetail() {
        viewModelScope.launch(Dispatchers.Default) {
            try {
                // A missing pack and a null detail from the repository both throw here; the catch
                // logs the error and posts status 17.
                val code = stateHandle.get<StickerPackageModel>("pack")!!.code
                val detail = repository.getPackDetail(code)!!
                val value = stateHandle.getLiveData<StickerPackageModel>("pack")
                // Read and set on the main thread: a pack that a new intent set meanwhile keeps its own
                // details.
                withContext(Dispatchers.Main.immediate) {
                    val pack = value.value
                    // If the pack's code changed while the detail was loading, the result is
                    // dropped.
                    if (pack != null && pack.code == code) {
                        value.setValue(pack.copy(
                                collectTimes = detail.collectTimes,
                                showTimes = detail.showTimes,
                                telegramUrl = detail.telegramUrl,
                                avatarWay = detail.way,
                                avatarPart = detail.part,
                                avatarBucket = detail.bucket,
                                avatarRegion = detail.region))
                    }
                }
            } catch (t: Throwable) {
                t.printStackTrace()
                postStatus(17)
            }
        }
    }
}
