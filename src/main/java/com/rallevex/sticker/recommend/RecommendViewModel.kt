/*
 * Supplies the recommendation screen with a paged item flow and two LiveData streams, banners and
 * new-version events. Both streams are filled by an observer on the application's ad-parameter
 * LiveData, which the view model registers in init and removes in onCleared. The pager's flow is
 * cached in viewModelScope, so pages loaded once survive re-collection by a recreated fragment
 * view.
 */
package com.rallevex.sticker.recommend

import android.app.Application
import android.util.Log
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.cachedIn
import app.sticker.api.StickerApi
import app.recommend.RecommendPageSourceProvider
import app.sticker.background.ProgressViewModel
import ui.list.Event
import com.rallevex.sticker.data.AppDatabase
import com.rallevex.sticker.model.AdParameter
import com.rallevex.sticker.model.BannerItem
import com.rallevex.sticker.model.NewVersionInfo
import com.rallevex.sticker.ui.App

class RecommendViewModel(application: Application, val db: AppDatabase, val api: StickerApi, savedStateHandle: SavedStateHandle)
    : ProgressViewModel(application) {

    private var lastLoadTime = 0L

    val banners = MutableLiveData<List<BannerItem>>()

    val newVersionInfo = MutableLiveData<Event<NewVersionInfo>>()

    /**
     * Built lazily when first read; the source provider is given this view model.
     */
    val pagedBanners =  lazy { Pager(PagingConfig(pageSize = 10), pagingSourceFactory = RecommendPageSourceProvider(this)).flow.cachedIn(viewModelScope) }
    private val adParameterHandler = Observer<AdParameter> { adParameter ->
        try {
            adParameter.newVersion?.let { info ->
                if (adParameter.lastVersion  > 27) {
                    this.newVersionInfo.value = Event(info)
                }
            }
            getApplication<App>().telegramConfig = adParameter.telegram
            // A null banner list leaves the last posted list in place.
            if (adParameter.banners != null) {
                banners.value = adParameter.banners
            }
        } catch (e: Exception) {
            Log.e("leak", "get banner exception $e")
        }
    }

    init {
        // observeForever has no lifecycle, so the matching removal in onCleared is required to
        // keep the app-wide LiveData from holding this view model.
        getApplication<App>().adParameterLiveData.observeForever(adParameterHandler)
    }

    override fun onCleared() {
        getApplication<App>().adParameterLiveData.removeObserver(adParameterHandler)
    }

}
