/*
 * Passes each PagingData from the source to the downstream collector after mapping every pack with
 * toStickerPackageModel; Paging's map converts items as pages load, not all at once.
 */
package app.mine.like

import androidx.paging.PagingData
import androidx.paging.map
import com.rallevex.sticker.data.stickerpack.StickerPack
import com.rallevex.sticker.model.StickerPackageModel
import app.sticker.util.toStickerPackageModel
import kotlinx.coroutines.flow.FlowCollector

internal class PackPagerFlowCollector(private val collector: FlowCollector<PagingData<StickerPackageModel>>) : FlowCollector<PagingData<StickerPack>> {
    override suspend fun emit(value: PagingData<StickerPack>) {
        collector.emit(value.map { it.toStickerPackageModel() })
    }
}
