package app.cutout.clip

import android.content.Context

/**
 * The decorator of the photo's own sticker: it cannot be deleted, so no delete icon is drawn.
 */
class CloseHiddenDecorator(context: Context) : StickerDecorator(context) {
    override fun showClose(): Boolean = false
}
