/*
 * Holds the edit screen's state at activity scope: the pack and sticker code restored from
 * SavedStateHandle, a "custom" folder under the app's external files directory, and LiveData
 * outputs. When a sticker code is present, init loads that sticker from the folder on a background
 * dispatcher and posts it to bitmapResult, which PhotoEditFragment observes.
 */
package com.rallevex.sticker.edit

import android.app.Application
import android.graphics.Bitmap
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import app.sticker.background.ProgressViewModel
import ui.list.Event
import com.bumptech.glide.Glide
import com.bumptech.glide.signature.ObjectKey
import com.rallevex.sticker.data.customPack.CustomPackRepository
import com.rallevex.sticker.data.userProfile.UserProfileRepository
import com.rallevex.sticker.model.StickerPackageModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import java.io.File

class PhotoEditViewModel(
    application: Application,
    val customPackRepository: CustomPackRepository,
    val userProfileRepository: UserProfileRepository,
    val savedStateHandle: SavedStateHandle
) : ProgressViewModel(application) {

    /**
     * Both are null when the saved state has no "pack" or "sticker" entry; a null stickerCode
     * skips the load in init.
     */
    var stickerPackage = savedStateHandle.get<StickerPackageModel>("pack")
    var stickerCode = savedStateHandle.get<String>("sticker")

    /**
     * Created at construction if missing. Each pack's stickers are stored in a subfolder named
     * after the pack code.
     */
    val cacheDir = File(application.getExternalFilesDir(null), "custom").apply {
        if (!exists()) {
            mkdir()
        }
    }

    val imageResult = MutableLiveData<Event<Bitmap>>()
    val bitmapResult = MutableLiveData<Bitmap>()

    init {
        stickerCode?.let { code ->
            viewModelScope.launch(Dispatchers.Default) {
                // Any failure, such as a missing file, a null stickerPackage hitting !!, or a
                // Glide error, is swallowed, and bitmapResult then stays unset.
                runCatching {
                    val file = File(
                        File(cacheDir, stickerPackage!!.code),
                        code
                    )
                    // A time-based signature gives a new cache key on each load, so a file
                    // rewritten under the same name is not served from Glide's cache.
                    // submit().get() blocks, which is why this runs on Dispatchers.Default.
                    Glide
                        .with(application)
                        .asBitmap()
                        .load(file)
                        .signature(ObjectKey(System.currentTimeMillis()))
                        .submit()
                        .get() as Bitmap
                }.onSuccess {
                    // postValue because this runs off the main thread.
                    bitmapResult.postValue(it)
                }
            }
        }
    }

}
