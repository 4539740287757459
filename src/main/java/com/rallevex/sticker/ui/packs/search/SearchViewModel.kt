/*
 * A Hilt-injected view model that only exposes ApiService, which SearchFragment uses to run
 * searches.
 */
package com.rallevex.sticker.ui.packs.search

import android.app.Application
import androidx.hilt.lifecycle.ViewModelInject
import com.rallevex.sticker.api.ApiService
import com.rallevex.sticker.ui.base.BaseViewModel

class SearchViewModel @ViewModelInject constructor(application: Application, val api: ApiService
)
        : BaseViewModel(application) {


}
