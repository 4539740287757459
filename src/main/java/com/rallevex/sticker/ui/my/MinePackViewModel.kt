/*
 * Provides the user's own packs as a paged flow, built lazily on the first read of lazyFlow. Its
 * remote mediator queries the API with the device's locale and client id and stores the results in
 * the database.
 */
package com.rallevex.sticker.ui.my

import android.app.Application
import androidx.hilt.lifecycle.ViewModelInject
import androidx.lifecycle.viewModelScope
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.cachedIn
import app.shared.kit.core.util.AppUtils
import app.sticker.core.network.ApiService
import app.sticker.core.ui.base.BaseViewModel
import app.sticker.core.ui.mine.MinePackFlow
import app.sticker.core.ui.mine.MinePackMediator
import app.sticker.core.ui.mine.MinePackSourceFactory
import com.rallevex.sticker.data.AppDatabase
import java.util.Locale

class MinePackViewModel @ViewModelInject constructor(
    application: Application,
    private val api: ApiService,
    private val database: AppDatabase,
) : BaseViewModel(application) {

    private val lazyFlow = lazy {
        MinePackFlow(
            Pager(
                PagingConfig(20, initialLoadSize = 20),
                remoteMediator = MinePackMediator(
                    AppUtils.localeCode(application).lowercase(Locale.getDefault()),
                    api,
                    database,
                    AppUtils.clientId(application)
                ),
                pagingSourceFactory = MinePackSourceFactory(this@MinePackViewModel)
            ).flow
        ).cachedIn(viewModelScope)
    }

}
