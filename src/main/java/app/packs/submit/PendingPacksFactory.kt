/*
 * Supplies the PagingSource factory for pending packs. Paging calls it on each refresh and needs a
 * new source every time.
 */
package app.packs.submit

import com.rallevex.sticker.packs.submit.PendingViewModel

internal class PendingPacksFactory(private val pendingViewModel: PendingViewModel) {

    internal operator fun invoke() = pendingViewModel.customPackRepository.getPendingPacks()
}
