/*
 * Sends each non-null sticker list from the observed LiveData to the detail page's list, first
 * closing and clearing packageMenuSheet, such as a loading dialog. A null value does nothing.
 */
package app.sticker.detail

import androidx.lifecycle.Observer
import app.sticker.adapter.preview.StickerListAdapter
import com.rallevex.sticker.detail.StickerPackageDetailActivity
import com.rallevex.sticker.model.StickerModel
import ui.list.Wrapper

class PackListObserver(private val activity: StickerPackageDetailActivity) : Observer<List<StickerModel>?> {

    override fun onChanged(packs: List<StickerModel>?) {
        packs?.let {
            activity.packageMenuSheet?.dismiss()
            activity.packageMenuSheet = null
            // The cast throws if the list's adapter is not a StickerListAdapter.
            val adapter = (activity.binding.stickersList.adapter as StickerListAdapter)
            adapter.submitList(it.map { sticker -> Wrapper(sticker) })
        }
    }
}
