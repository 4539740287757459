package app.sticker.detail

import androidx.lifecycle.viewModelScope
import com.rallevex.sticker.detail.StickerPackageDetailActivity
import com.rallevex.sticker.model.StickerModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Hands the sticker to CollectOrRemoveStickerSuspend, off the main thread, to collect or remove it.
 */
class StickerFavoriteHandler(private val activity: StickerPackageDetailActivity) : (StickerModel) -> Unit {

    override fun invoke(model: StickerModel) {
        activity.viewModel.viewModelScope.launch(Dispatchers.Default) {
            CollectOrRemoveStickerSuspend(activity.viewModel, model).execute()
        }
    }
}
