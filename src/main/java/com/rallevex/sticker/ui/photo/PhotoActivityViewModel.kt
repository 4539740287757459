/*
 * Backs PhotoActivity through Hilt. It adds no members, so its events and state come entirely from
 * BaseViewModel.
 */
package com.rallevex.sticker.ui.photo

import android.app.Application
import androidx.hilt.Assisted
import androidx.hilt.lifecycle.ViewModelInject
import androidx.lifecycle.SavedStateHandle
import app.main.sticker.ui.base.BaseViewModel

class PhotoActivityViewModel @ViewModelInject constructor(
    application: Application,
    @Assisted savedStateHandle: SavedStateHandle
) : BaseViewModel(application) {

}
