/*
 * Passes one PagingData generation to the activity's pack adapter. submitData suspends while that
 * generation is being shown.
 */
package app.fenvolia

import com.rallevex.sticker.packs.fenvolia.FenvoLiaActivity
import androidx.paging.PagingData
import com.rallevex.sticker.model.StickerPackageModel

class FenvoLiaPageCollector(private val activity: FenvoLiaActivity) {
    
    suspend fun collectFrom(data: PagingData<StickerPackageModel>) {
        activity.packAdapter.submitData(data)
    }
}
