package app.cutout.clip

import android.view.ScaleGestureDetector
import com.rallevex.sticker.edit.stickerview.CutoutLayout

/**
 * Two fingers in brush mode zoom the photo and its brush together and move them with the fingers'
 * focus.
 */
class CutoutScaleListener(private val layout: CutoutLayout) : ScaleGestureDetector.SimpleOnScaleGestureListener() {

    private var focusX = 0f
    private var focusY = 0f

    override fun onScaleBegin(detector: ScaleGestureDetector): Boolean {
        focusX = detector.focusX
        focusY = detector.focusY
        return layout.state != CutoutLayout.INITIAL_STATE
    }

    override fun onScale(detector: ScaleGestureDetector): Boolean {
        if (layout.state == CutoutLayout.INITIAL_STATE) return false
        val zoom = (layout.image.scaleX * detector.scaleFactor).coerceIn(1f, 4f)
        val dx = detector.focusX - focusX
        val dy = detector.focusY - focusY
        focusX = detector.focusX
        focusY = detector.focusY
        for (view in listOf(layout.image, layout.brush)) {
            view.scaleX = zoom
            view.scaleY = zoom
            view.translationX += dx
            view.translationY += dy
        }
        layout.invalidate()
        return true
    }
}
