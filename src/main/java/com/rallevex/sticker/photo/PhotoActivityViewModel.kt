package com.rallevex.sticker.photo

import android.app.Application
import androidx.hilt.Assisted
import androidx.hilt.lifecycle.ViewModelInject
import androidx.lifecycle.SavedStateHandle
import app.sticker.background.ProgressViewModel

/**
 * All members, including the stateLiveData the activity observes, come from ProgressViewModel.
 */
class PhotoActivityViewModel @ViewModelInject constructor(
    application: Application,
    @Assisted savedStateHandle: SavedStateHandle
) : ProgressViewModel(application)
