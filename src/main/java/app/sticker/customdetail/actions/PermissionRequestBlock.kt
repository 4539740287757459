/*
 * Sets up the callbacks of a storage permission request. A grant runs OnTextConfirmed, which
 * retries the pending action. A never-ask denial runs PermissionDeniedDialog, which offers the
 * settings screen.
 */
package app.sticker.customdetail.actions

import com.rallevex.sticker.detail.customdetail.CustomStickerDetailActivity
import ui.list.PermissionCallbacks

internal class PermissionRequestBlock(
    private val activity: CustomStickerDetailActivity
) : (PermissionCallbacks) -> Unit {
    override fun invoke(callback: PermissionCallbacks) {
        callback.onGranted = OnTextConfirmed(activity)
        callback.onNeverAsk = PermissionDeniedDialog(activity)
    }
}
