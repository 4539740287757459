/*
 * Like the published view model, it keeps the injected API service and adds nothing to
 * BaseViewModel.
 */
package com.rallevex.sticker.ui.packs.submit

import android.app.Application
import androidx.hilt.lifecycle.ViewModelInject
import app.core.main.api.ApiService
import app.core.main.ui.base.BaseViewModel

class ReviewViewModel @ViewModelInject constructor(
    application: Application,
    val api: ApiService
) : BaseViewModel(application)
