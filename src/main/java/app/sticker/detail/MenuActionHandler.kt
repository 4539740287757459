/*
 * Maps integer action codes from the detail page to UI work on StickerPackageDetailActivity:
 * toasts, navigation, sharing, closing the screen, showing or closing sheets and a
 * storage-permission request. Each call logs a "detail_click" event first, then acts on the code,
 * and codes with no branch do nothing else. packageMenuSheet holds the sheet or loading dialog
 * currently shown; codes 17, 38, 58 and 59 dismiss it and set it to null, so a later code does not
 * dismiss one that is already gone.
 */
package app.sticker.detail

import android.Manifest
import android.content.Intent
import android.os.Build
import android.widget.Toast
import com.rallevex.sticker.R
import app.sticker.dialog.LoadingDialogFragment
import app.sticker.dialog.ToastHelper
import com.rallevex.sticker.detail.StickerPackageDetailActivity
import com.rallevex.sticker.packs.artist.ArtistActivity
import com.umeng.analytics.MobclickAgent

/**
 * Handles the detail page's menu and dialog actions by their action code.
 */
class MenuActionHandler(private val activity: StickerPackageDetailActivity) : (Int) -> Unit {

    override fun invoke(action: Int) {
        MobclickAgent.onEvent(activity, "detail_click")
        when (action) {
            2 -> {
                // Before API 23, storage permission is granted at install, so the pending action
                // is retried at once; from 23 on, RequestPermissionAction is handed to the
                // permission helper.
                if (Build.VERSION.SDK_INT < 23) {
                    activity.viewModel.retryPendingAction()
                } else {
                    activity.permissionHelper.requestPermission(
                        activity,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        RequestPermissionAction(activity)
                    )
                }
            }
            4 -> {
                activity.finish()
            }
            13 -> {
                activity.showShareSheet()
            }
            17 -> {
                activity.packageMenuSheet?.dismiss()
                activity.packageMenuSheet = null
                ToastHelper.makeToast(
                    activity,
                    activity.getString(R.string.network_error),
                    Toast.LENGTH_SHORT
                ).show()
            }
            26 -> {
                // currentPack is read when the code arrives, not when the handler was created.
                activity.shareToWhatsApp(activity.viewModel.currentPack())
            }
            41 -> {
                activity.stickerOptionsDialog?.dismiss()
                ToastHelper.makeToast(
                    activity,
                    activity.getString(R.string.save_ablum_success),
                    Toast.LENGTH_SHORT
                ).show()
            }
            43 -> {
                ToastHelper.makeToast(
                    activity,
                    activity.getString(R.string.copy_link_success),
                    Toast.LENGTH_SHORT
                ).show()
            }
            49 -> {
                val intent = Intent(activity, ArtistActivity::class.java)
                // ArtistActivity gets the pack owner's id under the "userID" extra, so the key
                // must match the one that activity reads.
                intent.putExtra("userID", activity.viewModel.currentPack().userId)
                activity.startActivity(intent)
            }
            // Replaces any visible sheet with a loading dialog and stores it in packageMenuSheet,
            // so a later 38, 58 or 59 closes it.
            37 -> {
                val sheet = activity.packageMenuSheet
                // dismiss is called only while the sheet is showing as a dialog.
                if (sheet != null && sheet.showsDialog) {
                    activity.packageMenuSheet?.dismiss()
                }
                with(LoadingDialogFragment()) {
                    show(this@MenuActionHandler.activity.supportFragmentManager, "")
                    this@MenuActionHandler.activity.packageMenuSheet = this
                }
            }
            38 -> {
                activity.packageMenuSheet?.dismiss()
                activity.packageMenuSheet = null
            }
            58 -> {
                activity.packageMenuSheet?.dismiss()
                activity.packageMenuSheet = null
                // The dialog is closed before the checkbox flips, and any listener on the checkbox
                // sees an ordinary change.
                activity.binding.checkBox.isChecked = !activity.binding.checkBox.isChecked
            }
            59 -> {
                activity.packageMenuSheet?.dismiss()
                activity.packageMenuSheet = null
            }
        }
    }
}
