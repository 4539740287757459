/*
 * Shows an AgreementDialog whose dismissAction runs DeleteStickerJob for the tapped sticker.
 */
package app.sticker.customdetail.actions

import androidx.lifecycle.viewModelScope
import app.sticker.dialog.AgreementDialog
import com.rallevex.sticker.detail.customdetail.CustomStickerDetailActivity
import com.rallevex.sticker.model.StickerModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class ShowStickerMenuAction(val activity: CustomStickerDetailActivity) : (StickerModel) -> Unit {
	override fun invoke(sticker: StickerModel) {
		val deleteCallback: () -> Unit =	{
			val viewModel = activity.viewModel
			viewModel.viewModelScope.launch(Dispatchers.Default) {
				DeleteStickerJob(sticker, viewModel)()
			}
		}
		AgreementDialog().apply {
			dismissAction = deleteCallback
		}.show(activity.supportFragmentManager, "")
	}
}
