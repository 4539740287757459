/*
 * Wraps the like view model's collected-pack repository as a no-argument factory that returns a
 * fresh PagingSource of sticker packs.
 */
package app.mine.like

import androidx.paging.PagingSource
import com.rallevex.sticker.data.stickerpack.StickerPack
import com.rallevex.sticker.my.like.MineLikeViewModel

internal class CollectPacksSupplier(private val model: MineLikeViewModel) : () -> PagingSource<Int, StickerPack> {
    override fun invoke()
        = model.collectedPackRepository.getCollectPacks()
}
