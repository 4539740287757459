/*
 * Pairs a graphics path with the stroke size and integer type it was drawn with.
 */
package app.sticker.brush.path

import android.graphics.Path

data class BrushPath(
    val path: Path,
    val strokeSize: Float,
    val type: Int
) {

}
