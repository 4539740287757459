package app.sticker.background.main

import com.rallevex.sticker.R
import com.rallevex.sticker.ui.activity.main.MainActivity
import d.c.a.h_2

class StoragePermissionDialog(private val activity: MainActivity) : () -> Unit {

    override fun invoke() {
        // Cancel passes a null listener; only the agree button gets NeverAskListener.
        h_2.a(activity).run {
            b(R.string.str_give_storage_para)
            c(R.string.str_give_cancel, null)
            d(R.string.str_give_agree, NeverAskListener(activity))
            e()
        }
    }
}
