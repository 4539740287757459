package app.sticker.customdetail.actions

import androidx.lifecycle.viewModelScope
import com.rallevex.sticker.detail.customdetail.CustomStickerDetailActivity
import com.rallevex.sticker.model.StickerModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class StickerDeleteHandler(
    private val activity: CustomStickerDetailActivity
) : (StickerModel) -> Unit {
    /**
     * Deletion goes straight to DeleteStickerJob, off the main thread, with no confirmation step.
     */
    override fun invoke(sticker: StickerModel) {
        activity.viewModel.viewModelScope.launch(Dispatchers.Default) {
            DeleteStickerJob(sticker, activity.viewModel)()
        }
    }
}
