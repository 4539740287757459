/*
 * Holds a panel's sticker state: a lazily built HTTP client, observable category names and a
 * nested item list, with a background refresh started on construction.
 */
package com.rallevex.sticker.edit.panel

import android.app.Application
import app.sticker.background.ProgressViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.sticker.edit.panel.refreshEmojiCoroutine
import com.squareup.moshi.Moshi
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import okhttp3.OkHttpClient

class StickerPanelViewModel(application: Application, val moshi: Moshi) : ProgressViewModel(application) {

    /**
     * The client is built on the first read of value, not when the view model is created.
     */
    val lazyStore = lazy { OkHttpClient() }

    val categories = MutableLiveData<List<String>>()

    /**
     * A plain field, so changing it does not notify observers the way categories does.
     */
    var items: List<List<String>> = emptyList()

    /**
     * Runs off the main thread and is cancelled when the view model is cleared.
     */
    init {
        // Starts the panel's initial coroutine in the view model's scope
        viewModelScope.launch(Dispatchers.Default) { refreshEmojiCoroutine() }
    }
}
