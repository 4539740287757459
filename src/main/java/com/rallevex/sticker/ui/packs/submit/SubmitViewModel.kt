/*
 * Minimal view model that backs SubmitActivity's binding and events; it takes the saved-state
 * handle through assisted injection but does not keep it.
 */
package com.rallevex.sticker.ui.packs.submit

import android.app.Application
import androidx.hilt.Assisted
import androidx.hilt.lifecycle.ViewModelInject
import androidx.lifecycle.SavedStateHandle
import app.core.main.ui.base.BaseViewModel

class SubmitViewModel @ViewModelInject constructor(
    application: Application,
    @Assisted savedStateHandle: SavedStateHandle
) : BaseViewModel(application)
