/*
 * Holds the pack being edited in a SavedStateHandle under "pack" and derives the sticker list and
 * the tag list from it. The sticker list merges two sources, the saved pack and packTrigger, into
 * one MediatorLiveData, and the distinct wrappers suppress repeated equal values. Tags are loaded
 * once on Dispatchers.Default, and user tags are filtered for emptiness and duplicates before
 * being passed on.
 */
package com.rallevex.sticker.edit.packedit

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.distinctUntilChanged
import androidx.lifecycle.liveData
import com.rallevex.sticker.data.customPack.CustomPackRepository
import com.rallevex.sticker.data.stickerpackWithUserTag.StickerPackWithUserTagRepository
import com.rallevex.sticker.model.StickerModel
import com.rallevex.sticker.model.StickerPackageModel
import kotlinx.coroutines.Dispatchers
import app.sticker.background.ProgressViewModel
import app.sticker.edit.CurrentPackageStickersObserver
import app.sticker.edit.PackageStickersObserver

class StickerEditViewModel(
        application: Application,
    val customRepository: CustomPackRepository,
    val packRepository: StickerPackWithUserTagRepository,
    val savedState: SavedStateHandle) : ProgressViewModel(application) {



    var loaded=false

    val packLiveData: LiveData<StickerPackageModel> = savedState.getLiveData<StickerPackageModel>("pack").distinctUntilChanged()

    /**
     * Posting a new value here makes CurrentPackageStickersObserver run against stickersSource.
     */
    var packTrigger=MutableLiveData<Long>()

    val stickersSource= MediatorLiveData<List<StickerModel>>()

    val stickers: LiveData<List<StickerModel>> = stickersSource.distinctUntilChanged()

    init{
        stickersSource.addSource(savedState.getLiveData<StickerPackageModel>("pack"),
            PackageStickersObserver(this,stickersSource)
        )

        stickersSource.addSource(packTrigger,
            CurrentPackageStickersObserver(this,stickersSource)
        )


    }

    /**
     * Runs when the first observer becomes active and emits one list. The "backup" pack is
     * preferred, then "pack"; if both are missing, the !! throws. The repository result is used
     * unless it is empty and a non-empty "tags" string was saved. For example, an empty result
     * with tags="cat" gives ["cat"], while a result of ["a"] gives ["a"].
     */
    val tags: LiveData<List<String>> = liveData(Dispatchers.Default) {
        emit(
            packRepository.query((savedState.get<StickerPackageModel>("backup")
                ?:savedState.get<StickerPackageModel>("pack")!!).code)
            .map { it.userTag}.let {
                val tag=savedState.get<String>("tags")
                if(tag.isNullOrEmpty() || it.isNotEmpty()) it else listOf(tag)
            }
        )
    }

    var tagInput = ""
    val addedTags = HashSet<String>()

    /**
     * If [tag] wasn't added before, add it to the added tag set and pass it to [block].
     */
    fun addTagIfNew(tag: String,block:(String)->Unit) {
        // Empty tags and exact, case-sensitive repeats are skipped. Because the tag is recorded
        // before block runs, a second call with the same tag never reaches block.
        if (tag.isNotEmpty() && !addedTags.contains(tag)) {
            addedTags.add(tag)
            block(tag)
        }
    }



}
