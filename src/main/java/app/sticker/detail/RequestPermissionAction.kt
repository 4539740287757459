/*
 * Wires permission callbacks for the detail screen: a grant retries the pending action and a
 * never-ask answer shows the rationale dialog.
 */
package app.sticker.detail

import com.rallevex.sticker.detail.StickerPackageDetailActivity
import ui.list.PermissionCallbacks

class RequestPermissionAction(private val activity: StickerPackageDetailActivity) : (PermissionCallbacks) -> Unit {

    override fun invoke(it: PermissionCallbacks) {
        it.apply {
            onGranted = ReloadAction(activity)
            onNeverAsk = PermissionRationaleDialog(activity)
        }
    }
}
