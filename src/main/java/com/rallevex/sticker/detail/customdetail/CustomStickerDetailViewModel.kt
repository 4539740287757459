/*
 * Shows one user-made sticker pack and the actions on it. The pack lives in saved state and in the
 * repository, and packInner merges both; localStickers turns the current pack into a list of local
 * webp files whenever the pack or the refresh stamp changes. Share, link and copy actions all go
 * through prepareShare. It either reuses a pending pack's code and url, or uploads the files via
 * submitPack and then registers the pack with the API. Results go out as postStatus codes,
 * shareEvent or callbacks. Downloads first check write-storage permission; if it is missing, they
 * record pendingAction and pendingSticker so that retryPendingAction can start them again.
 */
package com.rallevex.sticker.detail.customdetail

import android.app.Application
import android.content.ClipData
import android.content.ClipboardManager
import android.os.Build
import android.text.TextUtils
import androidx.core.content.FileProvider
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.distinctUntilChanged
import androidx.lifecycle.viewModelScope
import app.oss.OssHelper
import app.sticker.api.StickerApi
import com.rallevex.sticker.api.model.RequestPackBody
import app.sticker.detail.StickerDetailViewModel
import ui.list.Event
import app.sticker.util.getCountry
import app.sticker.util.getUserId
import com.rallevex.sticker.data.customPack.CustomPackRepository
import com.rallevex.sticker.model.StickerModel
import com.rallevex.sticker.model.StickerPackDetail
import com.rallevex.sticker.model.StickerPackageModel
import com.rallevex.sticker.ui.App
import com.umeng.analytics.MobclickAgent
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.merge
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.launch
import java.io.File

class CustomStickerDetailViewModel(
    application: Application,
    val api: StickerApi,
    val customRepository: CustomPackRepository,
    val savedStateHandle: SavedStateHandle
) : StickerDetailViewModel(application) {
    var currentPack: StickerPackageModel? = null
    /**
     * "pack" must already be in saved state, or the !! throws during construction. The repository
     * source observes the pack given at creation (a deleted pack, null, is skipped), and whichever
     * source emits last sets the value.
     */
    val packInner: MediatorLiveData<StickerPackageModel> = MediatorLiveData<StickerPackageModel>().apply {
        addSource(
            customRepository.observePack(savedStateHandle.get<StickerPackageModel>("pack")!!).distinctUntilChanged()
        ) { if (it != null) value = it }
        addSource(savedStateHandle.getLiveData<StickerPackageModel>("pack").distinctUntilChanged()) { value = it }
    }
    /**
     * Posting a new timestamp makes localStickers rebuild from the current pack even when the pack
     * itself is unchanged; updatePack does this for a null pack with refresh true.
     */
    val packUpdateTime = MutableLiveData<Long>()
    val localStickers: MediatorLiveData<List<StickerModel>> = MediatorLiveData<List<StickerModel>>().apply {
        // Each new pack replaces the whole list. distinctUntilChanged skips an equal pack, so the
        // list is not rebuilt for it.
        addSource(packInner.distinctUntilChanged()) { value = buildLocalStickers(it) }
        addSource(packUpdateTime.distinctUntilChanged()) {
            packInner.value?.let { pack -> value = buildLocalStickers(pack) }
        }
    }
    /**
     * Carries the caller's shareType together with the share url as a one-time Event, posted by
     * sharePack after a url arrives.
     */
    val shareEvent = MutableLiveData<Event<Pair<Int, String>>>()
    /**
     * Read once by the layout: while true, the QQ and WeChat buttons are shown and the Telegram and
     * edit buttons keep their narrow width.
     */
    val isPack = true
    /**
     * -1 means nothing waits, 0 means the single sticker in pendingSticker, and 1 means the whole
     * pack. It is set only when the storage permission is missing.
     */
    var pendingAction = -1
    var pendingSticker: StickerModel? = null

    // Uploads the pack unless it is pending and emits (key, share url)
    private suspend fun prepareShare(): Flow<Pair<String, String>>? {
        // A pending pack already has a code and url, so they are emitted as they are, with no
        // upload and no API call.
        if (getPack().pending) {
            return flow {
                emit(Pair(getPack().code, getPack().packUrl))
            }
        }
        // With no sticker list, or when submitPack cannot start the upload, null tells callers to
        // post statuses 38 and 17.
        val stickers = localStickers.value ?: return null
        val submitFlow = submitPack(StickerPackDetail(getPack(), stickers)) ?: return null
        return submitFlow.map {
            // The server learns the uploaded pack, so its code and link open it; a failed request reaches the collector's catch, and no link is given.
            api.requestPack(RequestPackBody.createBody(it.packageModel, getApplication(), false))
            Pair(it.packageModel.code, it.packageModel.packUrl)
        }
    }

    fun getPack(): StickerPackageModel {
        // MediatorLiveData only listens to its sources while it has an active observer, so this
        // throws until packInner or localStickers is observed and a pack has arrived.
        return packInner.value!!
    }

    /**
     * A null pack changes no saved state; with refresh true it only stamps packUpdateTime, so the
     * file list is rebuilt. A non-null pack goes into saved state, which feeds packInner and then
     * localStickers.
     */
    fun updatePack(pack: StickerPackageModel?, refresh: Boolean) {
        if (pack == null) {
            if (refresh) {
                packUpdateTime.postValue(System.currentTimeMillis())
            }
            return
        }
        savedStateHandle.set("pack", pack)
    }

    fun retryPendingAction() {
        // Starts the download that was stopped for missing permission. pendingSticker is cleared
        // after use, but pendingAction keeps its value.
        when (pendingAction) {
            0 -> {
                pendingSticker?.let { downloadSticker(it) }
                pendingSticker = null
            }
            1 -> downloadPacks()
        }
    }


    fun sharePack(shareType: Int) {
        // Status 37 is posted before preparing. 38 is posted once a url arrives, or when
        // preparation gives null, in which case 17 follows. An error during upload or registration
        // posts 45.
        viewModelScope.launch(Dispatchers.Default) {
            postStatus(37)
            val shareFlow = prepareShare()
            if (shareFlow == null) {
                postStatus(38)
                postStatus(17)
                return@launch
            }
            shareFlow
                .catch { postStatus(45) }
                .collect { (_, shareUrl) ->
                    postStatus(38)
                    this@CustomStickerDetailViewModel.shareEvent.postValue(Event(Pair(shareType, shareUrl)))
                    MobclickAgent.onEvent(getApplication<App>(), "button_click")
                }
        }
    }

    /**
     * prepareUpload runs right away, so a failure there returns null. The upload itself is
     * deferred to the returned cold flow and runs each time it is collected, so its errors reach
     * the collector and not this catch.
     */
    suspend fun submitPack(packDetail: StickerPackDetail): Flow<StickerPackDetail>? {
        var token = ""
        var packageModel = packDetail.packageModel
        try {
            val publishModel = this.api.prepareUpload(
                getCountry(getApplication<App>()),
                getUserId(getApplication<App>())
            )
            token = publishModel.data.token
            // The copy takes the server's code, bucket and region, plus a url built from the new
            // code; packDetail itself keeps its old model.
            packageModel = packDetail.packageModel.copy(
                code = publishModel.data.code,
                packUrl = "https://stickers.example/s/${publishModel.data.code}",
                bucket = publishModel.data.bucket,
                region = publishModel.data.region
            )
            val flow: Flow<StickerPackDetail> = flow {
                val cacheFolder = File(getApplication<App>().getExternalFilesDir(null), "custom")
                // Files are read from the folder named by the pack's local code, as
                // buildLocalStickers lays them out, while the upload is filed under the new server
                // code.
                val packFolder = File(cacheFolder, packDetail.packageModel.code)
                // Each pair keeps the file name next to a content Uri from the app's FileProvider
                // authority; getUriForFile throws if the file lies outside the provider's
                // configured paths.
                val uriList = packDetail.stickers.map {
                    val file = File(packFolder, it.imageFileName)
                    Pair(
                        it.imageFileName,
                        FileProvider.getUriForFile(
                            getApplication<App>(),
                            "com.rallevex.sticker.fileProvider",
                            file
                        )
                    )
                }
                OssHelper.uploadImages(
                    token,
                    packageModel.region,
                    packageModel.bucket,
                    getUserId(getApplication<App>()),
                    packageModel.code,
                    uriList
                )
                // Emitted only after uploadImages returns. It carries the updated model with the
                // original sticker list.
                emit(StickerPackDetail(packageModel, packDetail.stickers))
            }
            return flow
        }
        catch (ea: Exception) {
            return null
        }

    }


    fun downloadPacks() {

        // checkSelfPermission returns 0 when the permission is granted. Below API 23, permissions
        // are granted at install, so no check is made.
        if (Build.VERSION.SDK_INT >= 23 && getApplication<Application>().checkSelfPermission(
                "android.permission.WRITE_EXTERNAL_STORAGE"
            ) != 0
        ) {
            // Recorded so that retryPendingAction starts the whole-pack download later; status 47
            // is posted to the observer instead of downloading.
            this.pendingAction = 1
            postStatus(47)
        } else {
            viewModelScope.launch(Dispatchers.Default) {
                val imageList = this@CustomStickerDetailViewModel.localStickers.value
                // Stickers with an empty dir or file name are skipped. A null list ends the
                // coroutine without posting any status.
                val flows = imageList?.filter { !TextUtils.isEmpty(it.dir) && !TextUtils.isEmpty(it.imageFileName) }?.map {
                    this@CustomStickerDetailViewModel.downloadStickerFlow(
                        it,
                        this@CustomStickerDetailViewModel.getPack().name
                    )
                } ?: return@launch

                // Status 41 is posted when the merged flow completes normally, and 17 when it ends with an exception.
                flows.merge().onCompletion { cause: Throwable? ->
                    if (cause == null) {

                        postStatus(41)

                    } else {
                        postStatus(17)
                    }
                }.catch { }.collect { }
            }
        }
    }


    fun downloadSticker(sticker: StickerModel) {

        if (android.os.Build.VERSION.SDK_INT >= 23 && this.getApplication<android.app.Application>().checkSelfPermission("android.permission.WRITE_EXTERNAL_STORAGE") != 0) {
            // Same permission check as downloadPacks, but the sticker is kept so that the retry
            // downloads just that one.
            this.pendingAction = 0
            this.pendingSticker = sticker
            postStatus(47)
        } else {
            viewModelScope.launch(Dispatchers.Default) {
                val flow = this@CustomStickerDetailViewModel.downloadStickerFlow(sticker, this@CustomStickerDetailViewModel.getPack().name)
                // Every Boolean the flow emits posts its own status: 41 for true and 17 for false.
                flow.collect { x: Boolean ->
                    if (x) {
                        postStatus(41)
                    } else {
                        postStatus(17)
                    }
                }
            }
        }
    }

    fun buildLocalStickers(value: StickerPackageModel): List<StickerModel> {
        // preview is read as "<n>.webp": dropping its last five characters turns "3.webp" into 3,
        // the 1-based cover number. A non-numeric prefix throws NumberFormatException.
        val coverIndex = value.preview.substring(
            0, value.preview.length - 5
        ).toInt()
        val root = this@CustomStickerDetailViewModel.getApplication<App>().getExternalFilesDir(
            null
        )
        val cacheFolder = File(root, "custom")
        val packFolder = File(cacheFolder, value.code)
        val path = packFolder.absolutePath
        val size = value.stickerNum
        val stickerList = ArrayList<StickerModel>(
            size
        )
        var i = 0
        // i is raised before use, so the files are named 1.webp through stickerNum.webp, and the
        // one whose number equals coverIndex is flagged.
        while (i < size) {
            i++
            stickerList.add(StickerModel(path, i.toString() + ".webp", coverIndex == i))
        }
        // Moves the cover to the front: with stickerNum 4 and preview "3.webp", the order 1,2,3,4
        // becomes 3,1,2,4. A coverIndex above stickerNum leaves the order as built, and coverIndex
        // must be at least 1 or removeAt throws.
        if (coverIndex <= stickerList.size) {
            val element = stickerList.removeAt(coverIndex - 1)
            stickerList.add(0, element)
        }
        return stickerList
    }

    /**
     * Follows the same prepare path as sharePack, but hands the url to block instead of posting an
     * event. With a null flow, it posts 38 and 17 and block is never called; an upload or
     * registration error posts 45.
     */
    fun getPackUrl(block: (packUrl: String) -> Unit) {
         viewModelScope.launch(Dispatchers.Default) {
             postStatus(37)
             val url: Flow<Pair<String, String>>? = prepareShare()
             if(url == null) {
                 postStatus(38)
                 postStatus(17)
             }
             else {

                 url
                     .catch {
                         postStatus(45)
                     }
                     .collect { u ->
                         postStatus(38)
                         // Switches from Default so that block always runs on the main thread.
                         withContext(Dispatchers.Main.immediate) {
                             block(u.second)
                         }
                     }
             }
        }
    }

    /**
     * Emits the first local sticker's path as dir/file name; after buildLocalStickers, this is the
     * cover whenever its number was in range. With no list, an empty list or any error, null is
     * emitted and block is skipped.
     */
    fun getPreviewUrl(block: (trayUrl: String) -> Unit) {
        viewModelScope.launch(Dispatchers.Default) {

            flow {
                val stickerValue = localStickers
                val sticker = stickerValue.value?.firstOrNull()
                val urlString = if (sticker != null)  "${sticker.dir}/${sticker.imageFileName}" else null
                emit(urlString)
            }.catch { emit(null) }
            .collect { x ->
                    withContext(Dispatchers.Main.immediate) {
                        if(x==null)return@withContext
                        block(x)

                    }

            }

        }

    }

    /**
     * Follows the same prepare path; success posts 43 and failure posts 44.
     */
    fun copyLink() {
        viewModelScope.launch(Dispatchers.Default) {
            postStatus(37)
            val shareFlow = prepareShare()
            if (shareFlow == null) {
                postStatus(38)
                postStatus(17)
                return@launch
            }
            shareFlow.catch {
                postStatus(44)
            }.collect {
                p ->
                postStatus(43)
                try {
                    viewModelScope.launch(Dispatchers.Main) {
                        val clipboard =
                            getApplication<App>().getSystemService("clipboard") as ClipboardManager
                        // The copied text is the share url, with a null clip label.
                        clipboard.setPrimaryClip(ClipData.newPlainText(null, p.second))
                        // The pack code from the pair is stored on the App as cachedKey, next to
                        // the copied url.
                        getApplication<App>().cachedKey = p.first
                        MobclickAgent.onEvent(getApplication<App>(), "button_click")
                    }
                } catch (e: Throwable) {
                    e.printStackTrace()
                }
            }
        }
    }

}
