package app.sticker.edit.listener

import android.graphics.Bitmap
import androidx.core.os.bundleOf
import com.rallevex.sticker.edit.PhotoEditFragment

/**
 *  @constructor 抹图操作返回结果的处理逻辑*
 */
class MattingResultAction(private val photoEditFragment: PhotoEditFragment) : (Bitmap) -> Unit {
	/**
	 * Nulls loadingDialog after dismissing it, so a later call skips it, then posts an empty
	 * check_brush result.
	 */
	override fun invoke(bitmap: Bitmap) {
		with(photoEditFragment) {
			loadingDialog?.dismiss()
			loadingDialog = null
			binding.cutoutLayout.setMattedBitmap(bitmap)
			childFragmentManager.setFragmentResult("check_brush", bundleOf())
		}
	}
}
