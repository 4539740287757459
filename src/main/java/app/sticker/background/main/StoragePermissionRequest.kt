package app.sticker.background.main

import com.rallevex.sticker.ui.activity.main.MainActivity
import ui.list.PermissionCallbacks

/** Request configuration for storage permission */
class StoragePermissionRequest(private val activity: MainActivity) : (PermissionCallbacks) -> Unit {

    /**
     * onGranted reloads stickers, and onNeverAsk shows the storage explanation dialog instead.
     */
    override fun invoke(callbacks: PermissionCallbacks) {
        callbacks.onGranted = StickerRefresher(activity)
        callbacks.onNeverAsk = StoragePermissionDialog(activity)
    }
}
