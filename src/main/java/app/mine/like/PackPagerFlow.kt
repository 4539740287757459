/*
 * Wraps a flow of paged StickerPack data so each collection subscribes to the source again and
 * receives pages converted by PackPagerFlowCollector.
 */
package app.mine.like

import androidx.paging.PagingData
import com.rallevex.sticker.data.stickerpack.StickerPack
import com.rallevex.sticker.model.StickerPackageModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class PackPagerFlow(private val source: Flow<PagingData<StickerPack>>) : Flow<PagingData<StickerPackageModel>> {
    override suspend fun collect(collector: FlowCollector<PagingData<StickerPackageModel>>) {
        source.collect(PackPagerFlowCollector(collector))
    }
}
