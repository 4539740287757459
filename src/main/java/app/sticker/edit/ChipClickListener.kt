/*
 * Adds a tapped suggestion chip's text as a tag through the view model, then shows it as a new
 * chip.
 */
package app.sticker.edit

import android.view.View
import com.google.android.material.chip.Chip
import com.rallevex.sticker.edit.packedit.StickerEditActivity

class ChipClickListener(private val activity: StickerEditActivity) : View.OnClickListener {
    override fun onClick(view: View) {
        // The first character of the chip text is dropped before the tag is added, e.g. "#cat"
        // becomes "cat"; text shorter than one character makes subSequence throw.
        activity.viewModel.addTagIfNew((view as Chip).text.subSequence(1, view.text.length).toString()) {
            activity.addTagChip(it)
        }
    }
}
