package app.cutout.clip

import android.graphics.Bitmap

/**
 * The state BitmapSticker.copy hands to applyState: the sticker id, its bitmap and its transform.
 */
class ImageStickerState(
    val imageUrl: String,
    val bitmap: Bitmap?,
    translateX: Float,
    translateY: Float,
    scale: Float,
    rotation: Float,
    flipped: Boolean
) : StickerState(rotation, scale, translateX, translateY, flipped)
