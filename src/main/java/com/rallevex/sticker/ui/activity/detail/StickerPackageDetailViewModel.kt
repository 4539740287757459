/*
 * Backs the sticker pack detail screen. The pack lives in the SavedStateHandle under "pack", and
 * the collected flag and sticker list are derived from it through the repository. Creation
 * triggers a detail refresh that merges server-side fields into that pack. Saving one sticker or
 * the whole pack first needs write-storage permission on Android 6.0 and above; otherwise the
 * pending action is recorded and status 2 is posted. Outcomes reach the screen as postStatus codes
 * and through loading.
 */
package com.rallevex.sticker.ui.activity.detail

import android.Manifest
import android.app.Application
import android.content.pm.PackageManager
import android.os.Build
import android.os.Build.VERSION.SDK_INT
import androidx.hilt.Assisted
import androidx.hilt.lifecycle.ViewModelInject
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.asLiveData
import androidx.lifecycle.distinctUntilChanged
import androidx.lifecycle.liveData
import androidx.lifecycle.map
import androidx.lifecycle.switchMap
import androidx.lifecycle.viewModelScope
import com.rallevex.sticker.api.model.TelegramBody
import com.rallevex.sticker.data.packDetail.StickerPackDetailRepository
import com.rallevex.sticker.model.StickerModel
import com.rallevex.sticker.model.StickerPackageModel
import com.rallevex.sticker.ui.App
import app.sticker.common.api.ApiService
import app.sticker.common.ui.base.BaseViewModel2
import app.sticker.common.ui.base.StickerSaveFlow
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.merge
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch

class StickerPackageDetailViewModel @ViewModelInject constructor(
    private val repository: StickerPackDetailRepository,
    private val api: ApiService,
    application: Application,
    @Assisted val stateHandle: SavedStateHandle
) : BaseViewModel2(application) {

    /** 当前表情包 */
    val stickerPack =
        stateHandle.getLiveData<StickerPackageModel>("pack")

    /** 表情包收藏状态 */
    var packCollected: LiveData<Boolean> = stateHandle.getLiveData<StickerPackageModel>("pack").distinctUntilChanged().switchMap {
        // A new pack value re-queries by its code, and repeated equal states are not re-emitted.
        repository.getPackCollectedState(it.code).distinctUntilChanged()
    }

    /**
     * Flipped from background threads by the sticker flow's onStart and onCompletion, hence
     * postValue rather than setValue.
     */
    var loading = MutableLiveData(false)

    /** 等待写权限后保存的表情 */
    private var pendingSticker: StickerModel? = null

    /** 等待完成的操作 */
    private var pendingAction = -1

    /**
     * Mapping to the code before distinctUntilChanged means updates that keep the code, such as
     * loadPackDetail's copy, do not reload the list. Only a different code restarts the query.
     */
    val stickers: LiveData<List<StickerModel>> = stickerPack
        .distinctUntilChanged()
        .map { it.code }
        .distinctUntilChanged()
        .switchMap {
            /** 跟表情包相关的表情列表 */
            liveData(Dispatchers.Default) {
                // switchMap drops the previous liveData block when the code changes, so only the
                // latest pack's flow feeds the list.
                emitSource(
                    repository.getStickerModelOnPackage(it)
                        .onStart {
                            /** Show loading while the stickers load */
                            loading.postValue(true)
                        }
                        .flowOn(Dispatchers.IO)
                        .onCompletion {
                            /** Hide loading once loading has finished */
                            loading.postValue(false)
                        }
                        .asLiveData(viewModelScope.coroutineContext)
                )
            }
        }.distinctUntilChanged()

    init {
        loadPackDetail()
    }

    /**
     * Throws if no pack has been set yet.
     */
    fun getStickerPack() = stickerPack.value!!

    fun loadPackDetail() {
        viewModelScope.launch(Dispatchers.Default) {
            runCatching {
                // A missing pack throws here. runCatching turns that, and any repository error,
                // into status 17.
                val code = stateHandle.get<StickerPackageModel>("pack")!!.code
                val pack = repository.getPackDetail(code)
                val old = stateHandle.getLiveData<StickerPackageModel>("pack")
                // Only the fetched fields overwrite the current value, so all other fields of the
                // saved pack are kept. If the LiveData holds no value, nothing is posted.
                old.value?.let {
                    old.postValue(
                        it.copy(
                            collectTimes = pack.collectTimes,
                            showTimes = pack.showTimes,
                            telegramUrl = pack.telegramUrl,
                            way = pack.way,
                            part = pack.part,
                            bucket = pack.bucket,
                            region = pack.region
                        )
                    )
                }
            }.onFailure {
                postStatus(17)
            }
        }
    }

    /**
     * 保存表情图片，需要写权限
     */
    fun saveSticker(stickerModel: StickerModel) {

        pendingAction = PENDING_ACTION_SAVE

        //兼容6.0以上

        if (SDK_INT >= Build.VERSION_CODES.M &&
            getApplication<App>().checkSelfPermission(
                Manifest.permission.WRITE_EXTERNAL_STORAGE
            ) != PackageManager.PERMISSION_GRANTED
        ) {
            // Kept so the save can be retried after the permission result.
            pendingSticker = stickerModel
            postStatus(2)
            return
        }

        viewModelScope.launch(Dispatchers.Default) {
            // Each Boolean the save flow emits becomes status 41 on true or 17 on false.
            buildSaveFlow(stickerModel, stickerPack.value!!.name).collectLatest {
                if (it) {
                    postStatus(41)
                } else {
                    postStatus(17)
                }
            }
        }
    }

    /** 保存整包表情 */
    fun saveAllStickers() {
        pendingAction = PENDING_ACTION_SAVE_ALL
        if (SDK_INT >= Build.VERSION_CODES.M &&
            getApplication<App>().checkSelfPermission(
                Manifest.permission.WRITE_EXTERNAL_STORAGE
            ) != PackageManager.PERMISSION_GRANTED
        ) {
            // The pending action is set above, but no sticker is stored because the whole list is
            // saved.
            postStatus(2)
            return
        }
        viewModelScope.launch(Dispatchers.IO) {
            val packName = stickerPack.value!!.name
            // If stickers has not emitted yet, the safe calls skip everything and nothing is
            // saved. The per-sticker flows are merged so the saves run concurrently. The first
            // exception posts 17 once and ends the merged collection.
            stickers.value?.filter {
                /** 过滤掉预览图 */
                it.imageFileName != "preview.webp"
            }?.map {
                buildSaveFlow(sticker = it, packName = packName)
            }?.merge()?.catch {
                /** 保存失败 */
                postStatus(17)
            }?.collect {
                /** 暂时没有任何操作 */
            }
        }
    }

    /**
     * 开始保存流程
     */
    private fun buildSaveFlow(
        sticker: StickerModel,
        packName: String
    ): Flow<Boolean> {
        val stickerSaveFlow = StickerSaveFlow(this, sticker, packName)
        // Wraps the save block in a cold flow, so nothing runs until it is collected.
        return flow(stickerSaveFlow)
    }

    /**
     * 将表情包分享到Telegram中
     */
    suspend fun shareToTelegram(url: String) {
        // 发送创建表情包请求到服务器
        val code = stickerPack.value!!.code
        val body = TelegramBody.createBody(
            getApplication(),
            stickerPack.value!!.code,
            url
        )
        // If this call throws, the exception reaches the caller, and neither status 38 nor the URL
        // update happens.
        api.sendTelegram(code, body)
        postStatus(38)

        // 更新表情包的Telegram链接
        val old = stickerPack.value!!
        // Posts a copy, so the pack code is unchanged and the sticker list is not reloaded.
        stickerPack.postValue(
            old.copy(
                telegramUrl = url
            )
        )
    }

    companion object {
        /**
         * Values stored in pendingAction.
         */
        const val PENDING_ACTION_SAVE = 0
        const val PENDING_ACTION_SAVE_ALL = 1
    }
}
