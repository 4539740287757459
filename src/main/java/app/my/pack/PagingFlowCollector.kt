/*
 * Converts each PagingData of StickerPack into PagingData of StickerPackageModel for a downstream
 * collector. PagingFlow creates one of these per collection and routes every upstream value
 * through it, and PagingData.map converts items as their pages load.
 */
package app.my.pack

import com.rallevex.sticker.data.stickerpack.StickerPack
import com.rallevex.sticker.model.StickerPackageModel
import androidx.paging.PagingData
import androidx.paging.map
import app.sticker.util.toStickerPackageModel
import kotlinx.coroutines.flow.FlowCollector

internal class PagingFlowCollector(private val collector: FlowCollector<PagingData<StickerPackageModel>>) :
        FlowCollector<PagingData<StickerPack>> {
    /**
     * Emits once per upstream value, in upstream order, after map applies
     * toStickerPackageModel.
     */
    override suspend fun emit(value: PagingData<StickerPack>) =
            collector.emit(value.map { it.toStickerPackageModel() })
}
