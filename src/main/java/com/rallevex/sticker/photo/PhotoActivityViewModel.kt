package com.rallevex.sticker.photo

import android.app.Application
import androidx.lifecycle.SavedStateHandle
import app.sticker.background.ProgressViewModel

/**
 * All members, including the stateLiveData the activity observes, come from ProgressViewModel.
 * Built by app.photo.PhotoActivityViewModelFactory.
 */
class PhotoActivityViewModel(
    application: Application,
    savedStateHandle: SavedStateHandle
) : ProgressViewModel(application)
