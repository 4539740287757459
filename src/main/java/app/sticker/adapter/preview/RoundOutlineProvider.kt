/*
 * Gives a view a rounded-rectangle outline covering its full width and height. The corner radius
 * comes from R.dimen.dotDimension and is read through the holder's context on each outline
 * request.
 */
package app.sticker.adapter.preview

import android.graphics.Outline
import android.view.View
import android.view.ViewOutlineProvider
import com.rallevex.sticker.R

class RoundOutlineProvider(
    private val viewHolder: StickerPreviewViewHolder
) : ViewOutlineProvider() {
    override fun getOutline(view: View?, outline: Outline?) {
        // view is asserted non-null. Only a null outline skips the shape.
        outline?.setRoundRect(
            0,
            0,
            view!!.width.toInt(),
            view.height.toInt(),
            viewHolder.itemView.context.resources.getDimensionPixelOffset(R.dimen.dotDimension).toFloat()
        )
    }
}
