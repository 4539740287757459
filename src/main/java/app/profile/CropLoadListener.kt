/*
 * Updates the crop screen when the crop view finishes loading its image. A successful load
 * releases touch handling, enables confirm and hides the spinner; a failed load hides the spinner
 * and shows a toast.
 */
package app.profile

import android.view.View
import android.widget.Toast
import app.sticker.dialog.ToastHelper
import com.rallevex.sticker.profile.CropFragment
import com.yalantis.ucrop.view.TransformImageView

class CropLoadListener(private val fragment: CropFragment) : TransformImageView.TransformImageListener {
    /**
     * Only load completion and failure change the UI. Scale and rotate callbacks do nothing.
     */
    override fun onLoadComplete() {
        // Until a load completes, the help view keeps consuming touches.
        fragment.binding.helpView.consumeTouch = false
        fragment.binding.confirmButton.isEnabled = true
        fragment.binding.progressBar.visibility = View.GONE
    }

    override fun onLoadFailure(error: Exception) {
        // Confirm is left unchanged here, so only a successful load enables it.
        fragment.binding.progressBar.visibility = View.GONE
        ToastHelper.makeToast(fragment.requireContext(), "load error", Toast.LENGTH_SHORT).show()
    }

    override fun onScale(currentScale: Float) {
    }

    override fun onRotate(currentAngle: Float) {
    }
}
