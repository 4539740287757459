package app.profile

import android.view.View
import com.rallevex.sticker.profile.CropFragment
import com.yalantis.ucrop.view.TransformImageView

class CropLoadListener(private val fragment: CropFragment) : TransformImageView.TransformImageListener {
    /**
     * Only load completion changes the UI. Failure, scale and rotate callbacks do nothing.
     */
    override fun onLoadComplete() {
        fragment.binding.helpView.consumeTouch = false
        fragment.binding.confirmButton.isEnabled = true
        fragment.binding.progressBar.visibility = View.GONE
    }

    override fun onLoadFailure(error: Exception) {
    }

    override fun onScale(currentScale: Float) {
    }

    override fun onRotate(currentAngle: Float) {
    }
}
