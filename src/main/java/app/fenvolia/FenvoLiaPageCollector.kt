package app.fenvolia

import com.rallevex.sticker.packs.fenvolia.FenvoLiaActivity
import androidx.paging.PagingData

class FenvoLiaPageCollector(private val activity: FenvoLiaActivity) {
    
    suspend fun collectFrom(data: PagingData<Any>) {
        // submitData suspends until this PagingData is replaced or the calling scope is cancelled.
        activity.packAdapter.submitData(data)
    }
}
