/*
 * Turns each pack detail from the upstream flow into a pair of pack code and share link. Each pair
 * is emitted only after a pack request built from that pack has returned from the sticker API.
 */
package app.sticker.customdetail.actions

import com.rallevex.sticker.api.model.RequestPackBody
import com.rallevex.sticker.detail.customdetail.CustomStickerDetailViewModel
import com.rallevex.sticker.model.StickerPackDetail
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.collect

private class PackUrlFlow(
    private val upstream: Flow<StickerPackDetail>,
    private val viewModel: CustomStickerDetailViewModel
) : Flow<Pair<String, String>> {
    override suspend fun collect(collector: FlowCollector<Pair<String, String>>) {
        // Items are handled one at a time in upstream order, and each emission waits for its own
        // request to return.
        upstream.collect {
            val body = RequestPackBody.createBody(
                it.packageModel,
                viewModel.getApplication(),
                false
            )
            // A failed pack request is passed on to the collector, and no link is emitted.
            runCatching {
                viewModel.stickerApi.requestPack(body)
            }.getOrThrow()
            collector.emit(
                Pair(
                    it.packageModel.code,
                    "https://share.example/s/${it.packageModel.code}"
                )
            )
        }
    }
}
