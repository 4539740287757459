/*
 * Emits the current pack's code, paired with a share link built from that code, to the given
 * collector; the pack value must be non-null.
 */
package app.sticker.customdetail.actions

import com.rallevex.sticker.detail.customdetail.CustomStickerDetailViewModel
import kotlinx.coroutines.flow.FlowCollector

private class PackUrlEmitJob(
    private val viewModel: CustomStickerDetailViewModel
) {
    suspend operator fun invoke(collector: FlowCollector<Pair<String, String>>) {
        collector.emit(
            Pair(
                viewModel.pack.value!!.code,
                "https://share.example/s/${viewModel.pack.value!!.code}"
            )
        )
    }
}
