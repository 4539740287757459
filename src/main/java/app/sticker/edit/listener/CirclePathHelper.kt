package app.sticker.edit.listener

import android.graphics.Color
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.Path

/**
 * The magnifier shown while brushing: a circle of diameter [size] placed beside the finger, showing
 * the canvas under the finger at [zoom] times.
 */
class CirclePathHelper(val size: Int, private var step: Float = 300f) {

    val radius: Float = size / 2f
    var zoom: Float = 3f
    val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        strokeWidth = 20f
        color = Color.WHITE
        strokeCap = Paint.Cap.ROUND
        strokeJoin = Paint.Join.ROUND
    }

    val circlePath = Path()
    val clipPath = Path()
    val zoomMatrix = Matrix()
    var centerX = 0f
    var centerY = 0f

    // Places the circle one step away from the center, shrinking the step while it fits on neither side
    fun cursorPosition(width: Int, height: Int): Pair<Float, Float> {
        clipPath.reset()
        // E.g. radius 50, step 300, centerX 200, width 500: neither side fits, so step becomes 225
        // and x = 425.
        if (centerX - radius - step < 0 && centerX + step + radius > width) {
            // The shrunken step persists into later calls.
            step *= 0.75f
            return cursorPosition(width, height)
        }
        // Left of center is preferred; right only when left would cross 0.
        val x = if (centerX - radius - step < 0) centerX + step else centerX - step
        if (centerY - step - radius < 0 && centerY + step + radius > height) {
            step *= 0.75f
            return cursorPosition(width, height)
        }
        val y = if (centerY - step - radius < 0) centerY + step else centerY - step
        clipPath.addCircle(x, y, radius, Path.Direction.CW)
        return x to y
    }
}
