package app.sticker.customdetail.actions

import androidx.lifecycle.viewModelScope
import com.rallevex.sticker.detail.customdetail.CustomStickerDetailActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * The delete-pack dialog's confirm action: deletes the pack on Dispatchers.Default, in the view
 * model's scope.
 */
class ActionDialogCallback(private val activity: CustomStickerDetailActivity) : () -> Unit {
    override fun invoke() {
        val viewModel = activity.viewModel
        viewModel.viewModelScope.launch(Dispatchers.Default) {
            deletePack(viewModel)
        }
    }
}
