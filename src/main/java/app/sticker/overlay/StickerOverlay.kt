/*
 * Overlay settings made of a color, a style number and a gravity, with a transparent, centered
 * default. Only these three ints go into a parcel, in the order color, style, gravity. The fill
 * path, stroke path and paint are created fresh for each instance.
 */
package app.sticker.overlay

import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.os.Parcel
import android.os.Parcelable
import android.view.Gravity

data class StickerOverlay(
    @JvmField val color: Int,
    @JvmField val style: Int,
    @JvmField val gravity: Int
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<StickerOverlay> = StickerOverlayCreator()
        @JvmField
        val DEFAULT = StickerOverlay(
            Color.TRANSPARENT,
            0,
            Gravity.CENTER
        )
    }
    /**
     * These are body properties, not constructor parameters, so equals, copy and parceling ignore
     * them; a copy or unparceled instance starts with empty paths.
     */
    @JvmField
    var fillPath : Path = Path()
    @JvmField
    var strokePath : Path = Path()
    @JvmField
    var paint: Paint = Paint(Paint.ANTI_ALIAS_FLAG)
    override fun describeContents(): Int = 0
    /**
     * The write order must match the three readInt calls in StickerOverlayCreator.
     */
    override fun writeToParcel(out: Parcel, and: Int) {
        with(out) {
            writeInt(color)
            writeInt(style)
            writeInt(gravity)
        }
    }
}

private class StickerOverlayCreator : Parcelable.Creator<StickerOverlay> {
    override fun createFromParcel(parcel: Parcel): StickerOverlay = with(parcel) {
        return StickerOverlay(readInt(), readInt(), readInt())
    }
    override fun newArray(size: Int): Array<StickerOverlay?> = arrayOfNulls(size)
}
