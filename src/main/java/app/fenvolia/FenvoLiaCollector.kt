package app.fenvolia

import com.rallevex.sticker.packs.fenvolia.FenvoLiaActivity
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.cachedIn
import androidx.paging.Pager
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.collectLatest

class FenvoLiaCollector(private val activity: FenvoLiaActivity) {
    
    suspend operator fun invoke() {
        val viewModel = activity.getViewModel()
        
        val pager = Pager(
            config = PagingConfig(pageSize = 20, initialLoadSize = 20),
            pagingSourceFactory = FenvoLiaPagingFactory(viewModel)
        )
        
        // cachedIn keeps loaded pages in the view model scope, and collectLatest cancels
        // submitting an older PagingData once a newer one arrives.
        pager.flow
            .cachedIn(viewModel.viewModelScope)
            .collectLatest { data: PagingData<Any> ->
                FenvoLiaPageCollector(activity).collectFrom(data)
            }
    }
}
