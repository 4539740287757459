/*
 * Turns integer event codes into actions on CustomStickerDetailActivity: finishing with a result,
 * opening the share, action or loading dialog, showing toasts, launching the pack editor or photo
 * picker, and asking for storage permission. The activity's stickerOptionsDialog field is the one
 * piece of shared state: code 37 puts a loading dialog there, and codes 17, 38, 43, 44 and 45
 * dismiss it and set it to null. Any code not listed reaches the empty else branch and does
 * nothing.
 */
package app.sticker.customdetail.actions

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.os.Build
import android.widget.Toast
import app.sticker.dialog.ActionDialog
import app.sticker.dialog.LoadingDialogFragment
import app.sticker.dialog.ShareDialog
import app.sticker.dialog.ToastHelper
import com.rallevex.sticker.R
import com.rallevex.sticker.detail.customdetail.CustomStickerDetailActivity
import com.rallevex.sticker.edit.packedit.StickerEditActivity

// Handles the event codes sent by the custom sticker detail view model.
class ActionDispatcher(private val activity: CustomStickerDetailActivity) : (Int) -> Unit {
    override fun invoke(action: Int) {
        when (action) {
            // Code 0 hands the current pack back to the caller under the "pack" extra. The
            // transition is overridden right after finish so the slide-down animation applies to
            // this exit.
            0 -> {
                activity.setResult(
                    Activity.RESULT_OK,
                    Intent().putExtra("pack", activity.viewModel.getPack())
                )
                activity.finish()
                activity.overridePendingTransition(
                    R.anim.holding_anim,
                    R.anim.postpone_from_bottom_to_bottom
                )
            }
            13 -> {
                // The dialog gets the pack's stickerNum. A share-type index goes to
                // ShareTypeSelected, which passes 0 to 3 to sharePack. Copy link goes to
                // CopyAction, and the more option goes to MoreAction, which calls sharePack(4).
                val share_dialog = ShareDialog.newInstance(activity.viewModel.getPack().stickerNum) {
                    onItemSelected = ShareTypeSelected(activity)
                    onCopyLink = CopyAction(activity)
                    onMore = MoreAction(activity)
                }
                share_dialog.show(activity.supportFragmentManager, "")
            }
            // A network error closes any loading dialog first, so the toast is not left behind a
            // spinner.
            17 -> {
                activity.stickerOptionsDialog?.dismiss()
                activity.stickerOptionsDialog = null
                ToastHelper.makeToast(
                    activity, activity.getString(R.string.network_error),
                    Toast.LENGTH_SHORT
                ).show()
            }
            24 -> {
                // The edited result comes back through tempPackLauncher's callback. No launch
                // options are passed.
                activity.tempPackLauncher.launch(
                    Intent(activity, StickerEditActivity::class.java).apply {
                        // currentPack!! (the temp copy EditPackJob made) throws if no edit is
                        // under way. The shown pack goes alongside it as the backup extra.
                        putExtra("pack", activity.viewModel.currentPack!!)
                        putExtra("backup", activity.viewModel.getPack())
                    },
                    null
                )
            }
            26 -> {
                activity.shareToWhatsApp(activity.viewModel.getPack())
            }
            27 -> {
                CustomStickerDetailActivity.launchPhotoPicker(activity)
            }
            28 -> {
                // cancelCallback is set before show, so ActionDialogCallback is in place as soon
                // as the dialog can be cancelled.
                val dialog = ActionDialog()
                dialog.cancelCallback = ActionDialogCallback(activity)
                dialog.show(
                    activity.supportFragmentManager,
                    ""
                )
            }
            // Same exit as code 0, but the result has no data Intent, so the caller gets RESULT_OK
            // with no pack.
            29 -> {
                activity.setResult(Activity.RESULT_OK)
                activity.finish()
                activity.overridePendingTransition(
                    R.anim.holding_anim,
                    R.anim.postpone_from_bottom_to_bottom
                )
            }
            // Any earlier dialog is dismissed before the new one is stored, so the field only ever
            // holds the latest loading dialog.
            37 -> {
                activity.stickerOptionsDialog?.dismiss()
                val message_detail_dialog = LoadingDialogFragment()
                message_detail_dialog.show(activity.supportFragmentManager, "")
                activity.stickerOptionsDialog = message_detail_dialog
            }
            38 -> {
                activity.stickerOptionsDialog?.dismiss()
                activity.stickerOptionsDialog = null
            }
            // Success toasts for codes 41 and 42 leave stickerOptionsDialog untouched.
            41 -> {
                ToastHelper.makeToast(
                    activity, activity.getString(R.string.save_ablum_success),
                    Toast.LENGTH_SHORT
                ).show()
            }
            42 -> {
                ToastHelper.makeToast(
                    activity, activity.getString(R.string.set_cover_success),
                    Toast.LENGTH_SHORT
                ).show()
            }
            // Codes 43, 44 and 45 end a copy or share attempt: they clear the loading dialog, then
            // show the result toast.
            43 -> {
                activity.stickerOptionsDialog?.dismiss()
                activity.stickerOptionsDialog = null
                ToastHelper.makeToast(
                    activity, activity.getString(R.string.copy_link_success),
                    Toast.LENGTH_SHORT
                ).show()
            }
            44 -> {
                activity.stickerOptionsDialog?.dismiss()
                activity.stickerOptionsDialog = null
                ToastHelper.makeToast(
                    activity, activity.getString(R.string.copy_link_faile),
                    Toast.LENGTH_SHORT
                ).show()
            }
            45 -> {
                activity.stickerOptionsDialog?.dismiss()
                activity.stickerOptionsDialog = null
                ToastHelper.makeToast(
                    activity, activity.getString(R.string.share_faile),
                    Toast.LENGTH_SHORT
                ).show()
            }
            // Below API 23, storage permission is granted at install, so the pending action is
            // retried at once. Otherwise PermissionRequestBlock retries it on grant and shows the
            // settings dialog on a never-ask denial.
            47 -> {
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
                    activity.viewModel.retryPendingAction()
                } else {
                    activity.permissionHelper.requestPermission(
                        activity,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        PermissionRequestBlock(activity)
                    )
                }
            }
            else -> {
            }
        }
    }
}
