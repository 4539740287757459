/*
 * Gives a view a rounded-rectangle outline over its full size, with the corner radius from
 * R.dimen.dp_8; a null view or context gives zeros.
 */
package app.sticker.adapter.sticker2

import android.graphics.Outline
import android.view.View
import android.view.ViewOutlineProvider
import com.rallevex.sticker.R

class RoundOutlineProvider : ViewOutlineProvider() {
    override fun getOutline(view: View?, outline: Outline?) {
        outline?.setRoundRect(
            0,
            0,
            view?.width ?: 0,
            view?.height ?: 0,
            view?.context?.resources?.getDimensionPixelSize(R.dimen.dp_8)?.toFloat() ?: 0F
        )
    }
}
