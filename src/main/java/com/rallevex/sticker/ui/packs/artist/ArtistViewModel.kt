/*
 * Backs the artist screen: it exposes the artist as LiveData and starts a single load in
 * viewModelScope when the view model is created.
 */
package com.rallevex.sticker.ui.packs.artist

import android.app.Application
import androidx.hilt.Assisted
import androidx.hilt.lifecycle.ViewModelInject
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import app.core.sticker.network.ApiService
import app.core.sticker.ui.packs.artist.ArtistInfoLoader
import app.core.sticker.ui.viewmodel.BaseViewModel
import com.rallevex.sticker.model.Artist
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class ArtistViewModel @ViewModelInject constructor(
    application: Application,
    private val api: ApiService,
    @Assisted private val stateHandle: SavedStateHandle,
) : BaseViewModel(application) {

    /**
     * Starts as an empty Artist() rather than null, so readers of value get an object before
     * loading ends.
     */
    val artistInfo = MutableLiveData(Artist())

    init {
        // Runs on Dispatchers.Default and is cancelled along with viewModelScope when the view
        // model is cleared.
        viewModelScope.launch(context = Dispatchers.Default, block = ArtistInfoLoader(this))
    }
}
