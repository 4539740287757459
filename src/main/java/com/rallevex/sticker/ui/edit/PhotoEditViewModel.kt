/*
 * Holds the state for the photo-edit screen. At construction it makes sure a "custom" folder
 * exists in the app's external files directory. When the saved state names a sticker, it decodes
 * that sticker file with Glide on a background dispatcher and posts the bitmap to previewBitmap.
 * The path uses the saved-state pack's code as the subfolder and the sticker name as the file
 * name.
 */
package com.rallevex.sticker.ui.edit

import android.app.Application
import android.graphics.Bitmap
import androidx.hilt.Assisted
import androidx.hilt.lifecycle.ViewModelInject
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import app.sticker.common.Event
import app.sticker.core.ui.base.BaseViewModel
import com.bumptech.glide.Glide
import com.bumptech.glide.signature.ObjectKey
import com.rallevex.sticker.data.customPack.CustomPackRepository
import com.rallevex.sticker.data.userProfile.UserProfileRepository
import com.rallevex.sticker.model.StickerPackageModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import java.io.File

class PhotoEditViewModel @ViewModelInject constructor(
    application: Application,
    private val customPackRepository: CustomPackRepository,
    private val userProfileRepository: UserProfileRepository,
    @Assisted private val savedStateHandle: SavedStateHandle
) : BaseViewModel(application) {

    /**
     * Root folder for custom pack files, assigned once in init after the folder check.
     */
    private val customDir: File
    private var stickerPack = savedStateHandle.get<StickerPackageModel>("pack")
    private var stickerName: String? = savedStateHandle.get<String>("sticker")
    val bitmapResult = MutableLiveData<Event<Bitmap>>()
    val previewBitmap = MutableLiveData<Bitmap>()

    init {
        val c = File(application.getExternalFilesDir(null), "custom")
        if (!c.exists()) {
            c.mkdir()
        }
        customDir = c
        // This only runs when the saved state holds a sticker name; otherwise previewBitmap stays
        // empty. Inside run, this is the name, so pack code p and sticker s load custom/p/s.
        stickerName?.run {
            viewModelScope.launch(Dispatchers.Default) {
                val sticker = File(File(customDir, stickerPack!!.code), this@run)
                // Signature changes on every load so the cached bitmap is never reused
                val b = Glide.with(application)
                    .asBitmap()
                    .load(sticker)
                    .signature(ObjectKey(System.currentTimeMillis()))
                    .submit()
                    .get()
                // The bitmap is delivered with postValue because this code runs off the main
                // thread.
                previewBitmap.postValue(b)
            }
        }
    }


}
