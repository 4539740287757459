/*
 * Pages the current user's own packs. A remote mediator keyed by the device country and the user
 * id works with the API and the database, while packsSource supplies the paging source. The flow
 * is passed through PagingFlow and cached in the view model scope.
 */
package com.rallevex.sticker.my.packs

import android.app.Application
import androidx.lifecycle.viewModelScope
import androidx.paging.ExperimentalPagingApi
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.cachedIn
import app.sticker.api.StickerApi
import app.my.pack.MyPackRemoteMediator
import app.my.pack.packsSource
import app.my.pack.PagingFlow
import app.sticker.background.ProgressViewModel
import com.rallevex.sticker.data.AppDatabase
import app.sticker.util.getCountry
import app.sticker.util.getUserId
import java.util.Locale

@OptIn(ExperimentalPagingApi::class)
class MinePackViewModel(
    application: Application,
    private val api: StickerApi,
    val database: AppDatabase
) : ProgressViewModel(application) {


    val pagedPacks by lazy {
        PagingFlow(
            Pager(
                PagingConfig(pageSize = 20, initialLoadSize = 20),
                remoteMediator = MyPackRemoteMediator(
                    getCountry(getApplication<Application>()).lowercase(Locale.ROOT),
                    api,
                    database,
                    getUserId(getApplication<Application>())
                ),
                pagingSourceFactory = { packsSource() }
            ).flow
        )
            .cachedIn(viewModelScope)
    }


}
