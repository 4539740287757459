/*
 * Provides the user's liked packs as a paged flow that reads from the local database. A remote
 * mediator fetches from the API into that database. The flow is only created when lazyFlow's value
 * is first read.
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
import app.sticker.core.ui.mine.LikePackFlow
import app.sticker.core.ui.mine.LikePackMediator
import app.sticker.core.ui.mine.LikePackSourceFactory
import com.rallevex.sticker.data.AppDatabase
import com.rallevex.sticker.data.collectPack.CollectedPackRepository

class MineLikeViewModel @ViewModelInject constructor(
    application: Application,
    private val api: ApiService,
    private val database: AppDatabase,
    private val collectedPackRepository: CollectedPackRepository
) : BaseViewModel(application) {

    /**
     * Pages hold 20 items, and the first load is also 20 rather than Paging's default of three
     * pages. cachedIn keeps loaded pages in viewModelScope so new collectors reuse them.
     */
    private val lazyFlow = lazy {
        LikePackFlow(
            Pager(
                PagingConfig(20, initialLoadSize = 20),
                remoteMediator = LikePackMediator(
                    application,
                    api,
                    database
                ),
                pagingSourceFactory = LikePackSourceFactory(this@MineLikeViewModel)
            ).flow
        ).cachedIn(viewModelScope)
    }

}
