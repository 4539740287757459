/*
 * Exposes the repository's collected stickers as a LiveData list of Sticker, plus two mutable
 * screen-state fields.
 */
package com.rallevex.sticker.ui.activity.individual

import android.app.Application
import androidx.hilt.Assisted
import androidx.hilt.lifecycle.ViewModelInject
import androidx.lifecycle.LiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.Transformations
import androidx.lifecycle.liveData
import app.sticker.main.ui.base.BaseViewModel
import com.rallevex.sticker.data.CollectedStickerRepository
import com.rallevex.sticker.model.Sticker
import kotlinx.coroutines.Dispatchers

class IndividualViewModel @ViewModelInject constructor(
    private val repository: CollectedStickerRepository,
    application: Application,
    @Assisted stateHandle: SavedStateHandle
) : BaseViewModel(application) {


    /**
     * The builder starts once the LiveData gets an active observer. emitSource then relays every
     * change from the repository, mapped through StickerNameMapper.
     */
    val stickers: LiveData<List<Sticker>> = liveData(Dispatchers.IO) {
        emitSource(
            Transformations
                .map(repository.observeCollectedStickers(), StickerNameMapper)
        )
    }

    var firstLoad = true

    var searchText = ""
}
