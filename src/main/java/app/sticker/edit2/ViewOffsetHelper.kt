package app.sticker.edit2

import android.view.View
import androidx.core.view.ViewCompat

/**
 * Helper for applying offsets to a View.
 */
class ViewOffsetHelper(private val view: View) {
    var layoutTop = 0
    var layoutLeft = 0
    var offsetTop = 0
    var offsetLeft = 0
    var verticalOffsetEnabled = true
    var horizontalOffsetEnabled = true
    /**
     * Moves the view so that it sits at the stored offsets relative to its
     * layout position.
     */
    fun applyOffsets() {
        // Moves by the gap between the wanted and current offset. With offsetTop 10, layoutTop 0
        // and top 4, it moves 6.
        ViewCompat.offsetTopAndBottom(
            view,
            offsetTop - (view.top - layoutTop)
        )
        ViewCompat.offsetLeftAndRight(
            view,offsetLeft - (view.left - layoutLeft)
        )
    }
}
