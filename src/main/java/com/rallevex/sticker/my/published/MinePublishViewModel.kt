/*
 * Pages the user's published packs straight from a paging source built from this view model, with
 * no remote mediator, 20 items per page, cached in the view model scope.
 */
package com.rallevex.sticker.my.published

import android.app.Application
import androidx.lifecycle.viewModelScope
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.cachedIn
import app.sticker.api.StickerApi
import app.my.publish.MinePackMediatorFactoryCopy
import app.sticker.background.ProgressViewModel

class MinePublishViewModel(application: Application, val api: StickerApi) :
    ProgressViewModel(application) {
    val pagedPublished by lazy {
        Pager(
            PagingConfig(pageSize = 20, initialLoadSize = 20),
            pagingSourceFactory = MinePackMediatorFactoryCopy(this)
        ).flow.cachedIn(viewModelScope)
    }
}
