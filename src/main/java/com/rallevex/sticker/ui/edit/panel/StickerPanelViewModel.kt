/*
 * Starts panel loading on the Default dispatcher as soon as the ViewModel is built, passing itself
 * to loadPanels. It exposes panelItems as LiveData and panelGroups as a replaceable list that
 * starts empty.
 */
package com.rallevex.sticker.ui.edit.panel

import android.app.Application
import androidx.hilt.lifecycle.ViewModelInject
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.sticker.core.ui.base.BaseViewModel
import com.squareup.moshi.Moshi
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import x.d0

class StickerPanelViewModel @ViewModelInject constructor(
    application: Application,
    private val moshi: Moshi
) : BaseViewModel(application) {

    /**
     * Built on first access only.
     */
    private val lazyCache by lazy {
        d0()
    }

    val panelItems = MutableLiveData<List<String>>()

    var panelGroups: List<List<String>> = listOf()

    init {
        viewModelScope.launch(Dispatchers.Default) {
            loadPanels(this@StickerPanelViewModel)
        }
    }

}
