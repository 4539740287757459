/*
 * Holds the API and saved state for the tag pack screen and exposes the tag name as LiveData.
 */
package com.rallevex.sticker.packs.fenvolia

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.liveData
import app.sticker.api.StickerApi
import app.sticker.background.ProgressViewModel

class FenvoLiaViewModel(
    application: Application,
    val api: StickerApi,
    val savedStateHandle: SavedStateHandle
) : ProgressViewModel(application) {

    val tagName: LiveData<String> = liveData {
        // A missing "tagName" key yields an empty string, not null.
        emit(savedStateHandle.get<String>("tagName") ?: "")
    }

}
