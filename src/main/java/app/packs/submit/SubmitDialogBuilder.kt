package app.packs.submit

import app.sticker.background.main.NeverAskListener
import androidx.appcompat.app.AlertDialog
import com.rallevex.sticker.R
import com.rallevex.sticker.packs.submit.SubmitActivity

/**
 * Shown when storage permission is set to never ask. The positive button goes to
 * NeverAskListener, and cancel just closes the dialog.
 */
class SubmitDialogBuilder(private val activity: SubmitActivity) : () -> Unit {
    override fun invoke() {
        val builder = AlertDialog.Builder(activity)

        builder
            .setTitle(R.string.storage_permission_dialog_message)
            .setNegativeButton(R.string.cancel, null)
            .setPositiveButton(R.string.storage_never, NeverAskListener(activity))
            .show()
    }
}
