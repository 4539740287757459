/*
 * Reacts to integer result codes by updating the fragment's UI: it shows a loading dialog, shows
 * an error toast, or navigates onward. Each handled branch first dismisses whatever dialog
 * fragment.loadingDialog holds, so only the newest dialog stays referenced. Codes other than 37,
 * 39, 40 and 60 do nothing.
 */
package app.sticker.edit.listener

import android.app.Activity
import android.content.Intent
import android.widget.Toast
import com.rallevex.sticker.R
import com.rallevex.sticker.edit.PhotoEditFragment
import com.rallevex.sticker.edit.packedit.StickerEditActivity
import com.rallevex.sticker.model.StickerPackageModel
import app.sticker.dialog.LoadingDialogFragment
import app.sticker.dialog.ToastHelper

class DialogResultHandler(
    private val fragment: PhotoEditFragment,
) : (Int) -> Unit {
    override fun invoke(type: Int) {
        when (type) {
            // The old dialog is dismissed before a fresh one is shown, so repeated codes do not
            // stack dialogs. The new dialog is stored so the other branches can close it.
            37 -> {
                fragment.loadingDialog?.dismiss()
                LoadingDialogFragment().apply {
                    show(fragment.childFragmentManager, null)
                }.let { fragment.loadingDialog = it }
            }
            39 -> {
                fragment.loadingDialog?.dismiss()
                fragment.loadingDialog = null
                ToastHelper.makeToast(fragment.requireContext(), "unknow error", Toast.LENGTH_SHORT).show()
            }
            60 -> {
                fragment.loadingDialog?.dismiss()
                fragment.loadingDialog = null
                // With no "pack" in saved state, the view model's stickerPackage opens in
                // StickerEditActivity tagged "new". If that package is null, the handler stops
                // after closing the dialog.
                if (fragment.viewModel.savedStateHandle.get<StickerPackageModel>("pack") == null) {
                    val pkg = fragment.viewModel.stickerPackage ?: return
                    fragment.editLauncher
                        .launch(Intent(fragment.requireContext(), StickerEditActivity::class.java).apply {
                            putExtra("pack", pkg)
                            putExtra("tags", "new")
                        }, null)
                } else {
                    // When saved state already holds a pack, the host activity reports RESULT_OK
                    // and finishes instead of launching the editor.
                    fragment.requireActivity().apply {
                        setResult(Activity.RESULT_OK)
                        finish()
                    }
                }
            }
            40 -> {
                fragment.loadingDialog?.dismiss()
                fragment.loadingDialog = null
                ToastHelper.makeToast(fragment.requireContext(), fragment.getString(R.string.no_person), Toast.LENGTH_SHORT).show()
            }
        }
    }
}
