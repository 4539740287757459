package app.my.pack

import com.rallevex.sticker.data.stickerpack.StickerPack
import com.rallevex.sticker.model.StickerPackageModel
import d.a.f1
import d.u.n_2
import kotlinx.coroutines.flow.FlowCollector

internal class PagingFlowCollector(private val collector: FlowCollector<f1<StickerPackageModel>>) :
        FlowCollector<f1<StickerPack>> {
    /**
     * Emits once per upstream value, in upstream order, after n_2.d0 applies
     * toStickerPackageModel.
     */
    override suspend fun emit(value: f1<StickerPack>) =
            collector.emit(n_2.d0(value) { it.toStickerPackageModel() })
}
