/*
 * Holds a 2D point with helpers that give the angle (in radians) and a distance between two
 * points.
 */
package app.cutout.clip

import kotlin.math.abs
import kotlin.math.atan2
import kotlin.math.hypot

data class Vector(var x: Float = 0f, var y: Float = 0f) {
    fun angleTo(endPoint: Vector): Float = atan2(y - endPoint.y, x - endPoint.x)

    fun distanceTo(endPoint: Vector): Float {
        val middleX = (x + endPoint.x) / 2f
        val middleY = (y + endPoint.y) / 2f

        // Each term equals half of |Δ|. For example, (0,0) to (6,8) gives tx 3 and ty 4, so the
        // result is 5.
        val tx = (abs(x - middleX) + abs(endPoint.x - middleX)) / 2f
        val ty = (abs(y - middleY) + abs(endPoint.y - middleY)) / 2f

        return hypot(tx, ty)
    }
}
