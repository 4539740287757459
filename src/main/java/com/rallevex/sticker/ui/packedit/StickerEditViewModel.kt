/*
 * Holds the pack edit screen's state: the pack from saved state, a sticker list merged from pack
 * changes and manual refreshes, tags loaded in a liveData builder, and a tag collector that skips
 * repeats. Both sticker observers get the same mediator instance, so either source posts into one
 * list.
 */
package com.rallevex.sticker.ui.packedit

import android.app.Application
import androidx.hilt.Assisted
import androidx.hilt.lifecycle.ViewModelInject
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.distinctUntilChanged
import androidx.lifecycle.liveData
import app.sticker.common.ui.base.BaseViewModel
import com.rallevex.sticker.data.customPack.CustomPackRepository
import com.rallevex.sticker.data.stickerpackWithUserTag.StickerPackWithUserTagRepository
import com.rallevex.sticker.model.StickerModel
import com.rallevex.sticker.model.StickerPackageModel
import m.a.q0

class StickerEditViewModel @ViewModelInject constructor(
    application: Application,
    private val customRepository: CustomPackRepository,
    private val stickerPackWithUserTagRepository: StickerPackWithUserTagRepository,
    @Assisted val savedStateHandle: SavedStateHandle
) : BaseViewModel(application) {
    val packLiveData: LiveData<StickerPackageModel> =
        savedStateHandle.getLiveData<StickerPackageModel>("pack").distinctUntilChanged()

    var refreshTrigger = MutableLiveData<Long>()

    /**
     * The mediator listens to the raw saved-state pack rather than packLiveData, so only the outer
     * distinctUntilChanged filters repeated lists. Setting refreshTrigger to any value rebuilds
     * the list.
     */
    val stickers: LiveData<List<StickerModel>> = MediatorLiveData<List<StickerModel>>().apply {
        addSource(
            savedStateHandle.getLiveData<StickerPackageModel>("pack"),
            PackStickersObserver(this, this@StickerEditViewModel)
        )
        addSource(
            refreshTrigger, RefreshStickersObserver(this, this@StickerEditViewModel)
        )
    }.distinctUntilChanged()
    val tags: LiveData<List<String>> = liveData(q0.a) {
        // Tags are keyed by the backup pack's code when one is stored, otherwise by the current
        // pack's code. With neither stored, the !! throws.
        val code = savedStateHandle.get<StickerPackageModel>("backup")?.code
            ?: savedStateHandle.get<StickerPackageModel>("pack")!!.code
        val userTags = stickerPackWithUserTagRepository.query(code).map { it.userTag }

        // Without stored user tags, fall back to the tag kept in the saved state
        if (!savedStateHandle.get<String>("tags").isNullOrEmpty() && userTags.isEmpty())
            // emit returns Unit, so return@liveData ends the block after the single fallback tag.
            // Otherwise the stored user tags are emitted, even if the list is empty.
            return@liveData emit(listOf(savedStateHandle.get<String>("tags")!!))

        emit(userTags)
    }
    var tagFilter = ""

    private val addedTags = hashSetOf<String>()

    /**
     * Calls block only for a non-empty tag this view model has not seen before. Calling
     * addTag("cat") twice runs block once, and addTag("") never runs it.
     */
    fun addTag(tag: String, block: (String) -> Unit) {
        if (tag.isNotEmpty() && !addedTags.contains(tag)) {
            addedTags.add(tag)
            block.invoke(tag)
        }
    }

    var isLoaded = false
}
