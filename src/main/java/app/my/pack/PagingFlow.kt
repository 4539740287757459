package app.my.pack

import com.rallevex.sticker.data.stickerpack.StickerPack
import com.rallevex.sticker.model.StickerPackageModel
import d.a.f1
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Maps every [f1] of [StickerPack]s emitted by the upstream [Flow] to one of [StickerPackageModel]s.
 */
internal class PagingFlow(private val upstream: Flow<f1<StickerPack>>) : Flow<f1<StickerPackageModel>> {
    /**
     * Nothing is cached: every collect runs a new upstream collection with its own mapping
     * collector.
     */
    override suspend fun collect(collector: FlowCollector<f1<StickerPackageModel>>) =
        upstream.collect(PagingFlowCollector(collector))
}
