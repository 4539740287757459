package app.sticker.customdetail.actions

import androidx.lifecycle.viewModelScope
import com.rallevex.sticker.detail.customdetail.CustomStickerDetailActivity
import com.rallevex.sticker.model.StickerModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class StickerCoverAction(val activity: CustomStickerDetailActivity) : (StickerModel) -> Unit {

	override fun invoke(sticker: StickerModel) {
		// Runs on Dispatchers.Default to keep the repository write off the main thread; packInner.value
		// must be non-null by then, or this throws.
		activity.viewModel.viewModelScope.launch(Dispatchers.Default) {
			activity.viewModel.customRepository.updatePackPreview(
				activity.viewModel.packInner.value!!,
				sticker.imageFileName
			)
			activity.viewModel.postStatus(42)
		}
	}
}
