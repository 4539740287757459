package app.my.pack

import com.rallevex.sticker.data.stickerpack.StickerPack
import com.rallevex.sticker.model.StickerPackageModel
import androidx.paging.PagingData
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Maps every [PagingData] of [StickerPack]s emitted by the upstream [Flow] to one of [StickerPackageModel]s.
 */
internal class PagingFlow(private val upstream: Flow<PagingData<StickerPack>>) : Flow<PagingData<StickerPackageModel>> {
    /**
     * Nothing is cached: every collect runs a new upstream collection with its own mapping
     * collector.
     */
    override suspend fun collect(collector: FlowCollector<PagingData<StickerPackageModel>>) =
        upstream.collect(PagingFlowCollector(collector))
}
