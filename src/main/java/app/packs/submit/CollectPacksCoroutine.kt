/*
 * Hands each PagingData of pack details to the fragment's adapter through the suspending
 * submitData.
 */
package app.packs.submit

import androidx.paging.PagingData
import com.rallevex.sticker.model.StickerPackDetail

internal class CollectPacksCoroutine(private val fragment: PendingFragment) {
    suspend operator fun invoke(it: PagingData<StickerPackDetail>) {
        fragment.adapter.submitData(it)
    }
}
