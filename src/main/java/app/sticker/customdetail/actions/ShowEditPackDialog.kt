/*
 * Shows a ConfirmDialog whose dismissAction launches DeletePackCoroutine for the activity's view
 * model in viewModelScope, on Dispatchers.Default.
 */
package app.sticker.customdetail.actions

import androidx.lifecycle.viewModelScope
import app.sticker.ui.dialog.ConfirmDialog
import com.rallevex.sticker.detail.customdetail.CustomStickerDetailActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class ShowEditPackDialog(
    private val activity: CustomStickerDetailActivity
) : () -> Unit {
    override fun invoke() {
        // The view model is read when the action runs, not when the dialog opens.
        val action: () -> Unit = {
            val viewModel = activity.viewModel
            viewModel.viewModelScope.launch(
                Dispatchers.Default,
                block = DeletePackCoroutine(viewModel)
            )
        }
        ConfirmDialog().apply {
            dismissAction = action
            // The dialog is shown with an empty fragment tag.
            this@ShowEditPackDialog.activity.let { activity -> show(activity.supportFragmentManager, "") }
        }
    }
}
