package app.sticker.customdetail.actions

import androidx.appcompat.app.AlertDialog
import app.sticker.detail.OpenSettingsClickListener
import com.rallevex.sticker.R
import com.rallevex.sticker.detail.customdetail.CustomStickerDetailActivity

internal class PermissionDeniedDialog(
    private val activity: CustomStickerDetailActivity
) : () -> Unit {
    /**
     * Used for a never-ask storage denial. Only the positive button acts, through
     * OpenSettingsClickListener; the negative one just closes.
     */
    override fun invoke() {
        AlertDialog.Builder(activity).apply {
            setTitle(R.string.request_permission_before_save)
            setNegativeButton(R.string.no_thanks, null)
            setPositiveButton(
                R.string.setting,
                OpenSettingsClickListener(activity)
            )
        }.show()
    }
}
