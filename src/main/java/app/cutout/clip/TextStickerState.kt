package app.cutout.clip

/**
 * fliped and degree are passed on to StickerState as flipped and rotation.
 */
data class TextStickerState(
    val textContent: String,
    val textColor: Int,
    val textStrokeColor: Int,
    val borderColor: Int,
    val textAlign: Int,
    val fontUrl: String,
    override val translateX: Float,
    override val translateY: Float,
    override val scale: Float,
    val degree: Float,
    val fliped: Boolean
) : StickerState(degree, scale, translateX, translateY, fliped)
