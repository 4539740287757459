/*
 * Exposes the user's liked packs as a paged stream for the UI. A Pager combines a remote mediator,
 * given the API and database, with a paging source factory built from this view model. The
 * resulting flow is passed through PackPagerFlow and cached in the view model's scope.
 */
package com.rallevex.sticker.my.like

import android.app.Application
import androidx.lifecycle.viewModelScope
import androidx.paging.ExperimentalPagingApi
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.cachedIn
import app.sticker.api.StickerApi
import app.my.ui.CollectedPackRemoteMediator
import app.mine.like.CollectPacksSupplier
import app.mine.like.PackPagerFlow
import app.sticker.background.ProgressViewModel
import com.rallevex.sticker.data.AppDatabase
import com.rallevex.sticker.data.collectPack.CollectedPackRepository

@OptIn(ExperimentalPagingApi::class)
class MineLikeViewModel(
    application: Application,
    private val api: StickerApi,
    private val database: AppDatabase,
    val collectedPackRepository: CollectedPackRepository
) : ProgressViewModel(application) {

    /**
     * Built lazily, so the Pager and mediator exist only once something reads this property; pages
     * hold 20 items, and the first load is also 20 rather than Paging's default of three pages.
     */
    val pagedLikes by lazy {
        PackPagerFlow(
            Pager(
                config = PagingConfig(pageSize = 20, initialLoadSize = 20),
                remoteMediator = CollectedPackRemoteMediator(getApplication(), api, database),
                pagingSourceFactory = CollectPacksSupplier(this)
            ).flow
        )
            .cachedIn(viewModelScope)
    }
}
