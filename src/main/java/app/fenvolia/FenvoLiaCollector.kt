/*
 * Builds a Paging pager over the activity's view model and collects its stream, handing each
 * PagingData generation to FenvoLiaPageCollector, which submits it to the activity's pack adapter.
 */
package app.fenvolia

import com.rallevex.sticker.packs.fenvolia.FenvoLiaActivity
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.cachedIn
import androidx.paging.Pager
import androidx.lifecycle.viewModelScope
import com.rallevex.sticker.model.StickerPackageModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest

class FenvoLiaCollector(private val activity: FenvoLiaActivity) : suspend (CoroutineScope) -> Unit {
    
    override suspend operator fun invoke(scope: CoroutineScope) {
        val viewModel = activity.viewModel
        
        // initialLoadSize equals pageSize, so every load asks for 20 items. That keeps the
        // page-number keys in TagStickerPackerPageSource from skipping or overlapping.
        val pager = Pager(
            config = PagingConfig(pageSize = 20, initialLoadSize = 20),
            pagingSourceFactory = FenvoLiaPagingFactory(viewModel)
        )
        
        // cachedIn keeps loaded pages in the view model's scope. collectLatest cancels the submit
        // for an older generation as soon as a newer one arrives.
        pager.flow
            .cachedIn(viewModel.viewModelScope)
            .collectLatest { data: PagingData<StickerPackageModel> ->
                FenvoLiaPageCollector(activity).collectFrom(data)
            }
    }
}
