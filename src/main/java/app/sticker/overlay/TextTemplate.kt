/*
 * Text template holding a tray image string, stroke and background colors, a nested StickerOverlay
 * and a selected flag. The parcel is written and read in one fixed order. The overlay's three ints
 * sit inline between the two colors and the flag.
 */
package app.sticker.overlay

import android.graphics.Color
import android.os.Parcel
import android.os.Parcelable
import android.view.Gravity

data class TextTemplate(
    @JvmField
    val tray: String,
    val strokeColor: Int,
    val backgroundColor: Int,
    val overlay: StickerOverlay,
    var selected: Boolean
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<TextTemplate> = TextTemplateCreator()
        /**
         * The default uses a bundled asset image, transparent colors and an unselected state.
         */
        @JvmField
        val DEFAULT = TextTemplate(
            "file:///android_asset/text_template_tray/text_template_1.webp",
            Color.TRANSPARENT,
            Color.TRANSPARENT,
            StickerOverlay(Color.TRANSPARENT, 0, Gravity.CENTER),
            false
        )
    }

    override fun describeContents(): Int = 0
    override fun writeToParcel(out: Parcel, and: Int) {
        with(out) {
            writeString(tray)
            writeInt(strokeColor)
            writeInt(backgroundColor)
            // The overlay writes its own ints at this point. TextTemplateCreator reads them back
            // through StickerOverlay.CREATOR at the same position, so both sides must keep this
            // order.
            overlay.writeToParcel(out, and)
            // Stored as 1 or 0; on reading, any nonzero int gives true.
            writeInt((if (selected) 1 else 0))
        }
    }
}

private class TextTemplateCreator : Parcelable.Creator<TextTemplate> {
    /**
     * readString()!! throws if the tray slot holds null.
     */
    override fun createFromParcel(parcel: Parcel): TextTemplate = with(parcel) {
        return TextTemplate(
            readString()!!,
            readInt(),
            readInt(),
            StickerOverlay.CREATOR.createFromParcel(this),
            readInt() != 0
        )
    }
    override fun newArray(size: Int): Array<TextTemplate?> = arrayOfNulls(size)
}
