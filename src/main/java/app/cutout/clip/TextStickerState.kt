package app.cutout.clip

/**
 * fliped is passed on to StickerState together with the transform fields.
 */
internal data class TextStickerState(
    val textContent: String,
    val textColor: Int,
    val textStrokeColor: Int,
    val borderColor: Int,
    val textAlign: Int,
    val fontUrl: String,
    override val translateX: Float,
    override val translateY: Float,
    override val scale: Float,
    override val degree: Float,
    val fliped: Boolean
) : StickerState(translateX, translateY, scale, degree, fliped)
