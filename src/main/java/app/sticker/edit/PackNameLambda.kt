/*
 * String callback that hands each received string to the activity's addTagChip.
 */
package app.sticker.edit

import com.rallevex.sticker.edit.packedit.StickerEditActivity

class PackNameLambda(private val activity: StickerEditActivity): (String) -> Unit {

    override fun invoke(p1: String) {
        activity.addTagChip(p1)
    }
}
