package app.sticker.background.main

import com.rallevex.sticker.R
import com.rallevex.sticker.ui.activity.main.MainActivity
import androidx.appcompat.app.AlertDialog

class StoragePermissionDialog(private val activity: MainActivity) : () -> Unit {

    override fun invoke() {
        // Cancel passes a null listener; only the agree button gets NeverAskListener.
        AlertDialog.Builder(activity).run {
            setMessage(R.string.str_give_storage_para)
            setNegativeButton(R.string.str_give_cancel, null)
            setPositiveButton(R.string.str_give_agree, NeverAskListener(activity))
            show()
        }
    }
}
