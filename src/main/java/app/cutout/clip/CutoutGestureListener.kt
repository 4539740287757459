package app.cutout.clip

import android.view.GestureDetector
import android.view.MotionEvent
import com.rallevex.sticker.edit.stickerview.CutoutLayout

/**
 * A double tap in brush mode puts the zoomed or moved photo and brush back in place.
 */
class CutoutGestureListener(private val layout: CutoutLayout) : GestureDetector.SimpleOnGestureListener() {

    override fun onDoubleTap(e: MotionEvent): Boolean {
        if (layout.state == CutoutLayout.INITIAL_STATE) return false
        layout.resetTranslations()
        for (view in listOf(layout.image, layout.brush)) {
            view.scaleX = 1f
            view.scaleY = 1f
        }
        return true
    }
}
