/*
 * Adapts a flow of PagingData of StickerPack into a flow of PagingData of StickerPackDetail.
 * Collecting it collects the upstream through a private collector, which maps each incoming
 * PagingData with BuildPackDetailCoroutine and passes the result on. Downstream therefore sees one
 * emission for each upstream emission, in the same order.
 */
package app.packs.submit

import androidx.paging.PagingData
import androidx.paging.map
import com.rallevex.sticker.data.stickerpack.StickerPack
import com.rallevex.sticker.model.StickerPackDetail
import com.rallevex.sticker.packs.submit.PendingViewModel
import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class PackDetailFlow(private val upstream: Flow<PagingData<StickerPack>>,
    private val pendingViewModel: PendingViewModel) : Flow<PagingData<StickerPackDetail>> {

    @InternalCoroutinesApi
    override suspend fun collect(collector: FlowCollector<PagingData<StickerPackDetail>>) {
        val flowCollector = PackDetailCollector(collector, pendingViewModel)
        upstream.collect(flowCollector)
    }

    private class PackDetailCollector(private val flowCollector: FlowCollector<PagingData<StickerPackDetail>>,
        private val pendingViewModel: PendingViewModel) : FlowCollector<PagingData<StickerPack>> {

        override suspend fun emit(value: PagingData<StickerPack>) {
            // The method reference builds one BuildPackDetailCoroutine for each PagingData, and
            // map applies it to every pack as its page loads.
            val data = value.map(BuildPackDetailCoroutine(pendingViewModel)::invoke)
            flowCollector.emit(data)
        }

    }
}
