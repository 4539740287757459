/*
 * Holds a sticker's rotation, scale, translation and flip flag for restoring it.
 */
package app.cutout.clip

open class StickerState(
    open val rotation: Float,
    open val scale: Float,
    open val translateX: Float,
    open val translateY: Float,
    val flipped: Boolean
)
