package app.photo

import androidx.appcompat.app.AlertDialog
import com.rallevex.sticker.R
import com.rallevex.sticker.photo.PhotoFragment
import app.sticker.background.BaseActivity

class PhotoDiscardDialog(
    private val host: BaseActivity,
    private val fragment: PhotoFragment
) : () -> Unit {
    
    override operator fun invoke() {
        // The negative button just dismisses; the positive button passes the fragment and host to
        // PhotoDeleteClickListener.
        AlertDialog.Builder(host)
            .setTitle(R.string.dialog_discard_title)
            .setNegativeButton(R.string.dialog_discard_negative_button, null)
            .setPositiveButton(R.string.dialog_discard_positive_button, PhotoDeleteClickListener(fragment, host))
            .show()
    }
}
