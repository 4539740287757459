/*
 * Provides the user's published packs as a paged flow read straight from a paging source, with no
 * remote mediator or database layer. The flow is created lazily and cached in viewModelScope.
 */
package com.rallevex.sticker.ui.my

import android.app.Application
import androidx.hilt.lifecycle.ViewModelInject
import androidx.lifecycle.viewModelScope
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.cachedIn
import app.sticker.core.network.ApiService
import app.sticker.core.ui.base.BaseViewModel
import app.sticker.core.ui.mine.PublishPackSourceFactory

class MinePublishViewModel @ViewModelInject constructor(
    application: Application,
    private val api: ApiService
) : BaseViewModel(application) {

    private val lazyFlow = lazy {
        Pager(
            PagingConfig(20, initialLoadSize = 20),
            pagingSourceFactory = PublishPackSourceFactory(this@MinePublishViewModel)
        ).flow
            .cachedIn(viewModelScope)
    }
}
