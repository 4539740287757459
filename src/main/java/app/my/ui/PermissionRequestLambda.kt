/*
 * Fills the permission callbacks so that a grant opens the photo picker and a never-ask answer
 * shows the settings dialog.
 */
package app.my.ui

import com.rallevex.sticker.my.MyFragment
import ui.list.PermissionCallbacks

internal class PermissionRequestLambda(private val fragment: MyFragment) : (PermissionCallbacks) -> Unit {
    override fun invoke(callbacks: PermissionCallbacks) {
        callbacks.onGranted = ReloadLambda(fragment)
        callbacks.onNeverAsk = LogoutDialogLambda(fragment)
    }
}
