/*
 * Builds and shows an alert titled with the storage never-ask message. Cancel only dismisses it,
 * while the positive button hands the activity to OpenSettingsClickListener.
 */
package app.sticker.detail

import androidx.appcompat.app.AlertDialog
import com.rallevex.sticker.R
import com.rallevex.sticker.detail.StickerPackageDetailActivity

class PermissionRationaleDialog(private val activity: StickerPackageDetailActivity) : () -> Unit {
    override fun invoke() {
        val materialDialog = AlertDialog.Builder(activity)
        materialDialog.setTitle(R.string.permission_storage_never_ask_message)
        materialDialog.setNegativeButton(R.string.cancel, null)
        materialDialog.setPositiveButton(R.string.settings, OpenSettingsClickListener(activity))
        materialDialog.show()
    }
}
