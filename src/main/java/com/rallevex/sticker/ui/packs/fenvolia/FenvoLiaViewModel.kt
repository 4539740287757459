/*
 * Gives the pack list screen the tag name it was opened with, read from saved state, on top of the
 * shared BaseViewModel state.
 */
package com.rallevex.sticker.ui.packs.fenvolia

import android.app.Application
import androidx.hilt.Assisted
import androidx.hilt.lifecycle.ViewModelInject
import androidx.lifecycle.LiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.liveData
import app.main.sticker.api.ApiService
import app.main.sticker.ui.base.BaseViewModel

class FenvoLiaViewModel @ViewModelInject constructor(
    application: Application,
    private val api: ApiService,
    @Assisted private val savedStateHandle: SavedStateHandle
) : BaseViewModel(application) {
    val tagName: LiveData<String> = liveData {
        // Emits one value. A missing "tagName" key yields an empty string, never null.
        emit(savedStateHandle.get<String>("tagName") ?: "")
    }
}
