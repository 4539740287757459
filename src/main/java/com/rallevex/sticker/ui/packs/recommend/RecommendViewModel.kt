/*
 * Fetches a remote JSON parameter document once, when the view model is created, and publishes its
 * banners and update notice through LiveData. The fetch runs in viewModelScope on a background
 * dispatcher, deserializes the body into AdParameter and stores its telegram config on the App
 * object. Separately, pagedBanners pages banners out of the database with BannerPagingSource.
 */
package com.rallevex.sticker.ui.packs.recommend

import android.app.Application
import android.util.Log
import androidx.hilt.Assisted
import androidx.hilt.lifecycle.ViewModelInject
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.cachedIn
import com.rallevex.common.Event
import com.rallevex.config.json.Serialization
import com.rallevex.sticker.api.ApiService
import com.rallevex.sticker.data.AppDatabase
import com.rallevex.sticker.model.AdParameter
import com.rallevex.sticker.model.BannerItem
import com.rallevex.sticker.model.NewVersionInfo
import com.rallevex.sticker.model.TelegramBot
import com.rallevex.sticker.model.TelegramConfig
import com.rallevex.sticker.ui.App
import com.rallevex.sticker.ui.base.BaseViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import okhttp3.OkHttpClient
import okhttp3.Request

class RecommendViewModel @ViewModelInject constructor(application: Application,
          private val database: AppDatabase, private val api: ApiService,
          @Assisted savedStateHandle: SavedStateHandle) : BaseViewModel(application) {

    private var loadTimestamp = 0L
    val banners = MutableLiveData<List<BannerItem>>()
    /**
     * Posted at most once per view model, from the init fetch, and only when the fetched document
     * carries a newVersion.
     */
    val newVersion = MutableLiveData<Event<NewVersionInfo>>()

    /**
     * The Pager is built on first access. cachedIn(viewModelScope) lets collectors share the
     * loaded pages, 10 items each, until the view model is cleared.
     */
    val pagedBanners by lazy {
        Pager(PagingConfig(pageSize = 10)) {
            BannerPagingSource(database)
        }.flow.cachedIn(viewModelScope)

    }

    init {
        // Fetch the remote parameters: banners, update notice and telegram config
        viewModelScope.launch(Dispatchers.Default) {
            try {
                val request = Request.Builder()
                    .url("https://config.example/parameters.json")
                    .build()
                val response = OkHttpClient().newCall(request).execute()
                val body = response.body!!.string()
                // The result is cast to AdParameter; a mismatch throws ClassCastException, which
                // the catch below absorbs.
                val parameter = Serialization.deserialize(
                    application, AdParameter::class.java, body,
                    listOf(BannerItem::class.java, NewVersionInfo::class.java, TelegramConfig::class.java,
                    TelegramBot::class.java)
                ) as AdParameter
                parameter.newVersion?.let {
                    if (parameter.lastVersion > 15) newVersion.postValue(Event(it))
                }
                (application as App).telegram = parameter.telegram
                banners.postValue(parameter.banners)
            } catch (e: Exception) {
                Log.d("leak", "get banner exception $e")
            }

        }
    }

}
