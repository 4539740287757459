/*
 * Holds the artist for the artist screen, starting with an empty Artist so observers get a value
 * at once. At construction it starts ArtistInfoLoader on the Default dispatcher, handing it this
 * view model.
 */
package com.rallevex.sticker.packs.artist

import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import app.sticker.api.StickerApi
import app.sticker.artist.ArtistInfoLoader
import app.sticker.background.ProgressViewModel
import com.rallevex.sticker.model.Artist
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class ArtistViewModel(
    application: Application,
    val api: StickerApi,
    val stateHandle: SavedStateHandle
) : ProgressViewModel(application) {

    val artistLiveData: MutableLiveData<Artist> = MutableLiveData(Artist())

    init {
        // Runs off the main thread in viewModelScope and is cancelled when the view model is
        // cleared; updates to artistLiveData from here need postValue, since setValue is
        // main-thread only.
        viewModelScope.launch(Dispatchers.Default, block = ArtistInfoLoader(this@ArtistViewModel))
    }
}
