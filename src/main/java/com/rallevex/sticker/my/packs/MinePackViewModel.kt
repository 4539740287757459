package com.rallevex.sticker.my.packs

import android.app.Application
import androidx.lifecycle.viewModelScope
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.cachedIn
import app.sticker.api.StickerApi
import app.my.pack.MyPackRemoteMediator
import app.my.pack.PackSourceProvider
import app.my.pack.PagingFlow
import app.sticker.background.ProgressViewModel
import com.rallevex.sticker.data.AppDatabase
import g.d.b.b.g.a.bu2
import java.util.Locale

class MinePackViewModel(
    application: Application,
    private val api: StickerApi,
    private val database: AppDatabase
) : ProgressViewModel(application) {


    /**
     * The application is read only on first access. cachedIn shares loaded pages across
     * re-collection until the view model is cleared.
     */
    val pagedPacks by lazy {
        PagingFlow(
            Pager(
                PagingConfig(pageSize = 20, initialLoadSize = 20),
                remoteMediator = MyPackRemoteMediator(
                    bu2.t0(getApplication<Application>()).lowercase(Locale.getDefault()),
                    api,
                    database,
                    bu2.O0(getApplication<Application>())
                ),
                pagingSourceFactory = PackSourceProvider(this)
            ).flow
        )
            .cachedIn(viewModelScope)
    }


}
