/*
 * Sets a TextStateCallbacks' onChanged to a StickerTextStyleUpdater for this fragment, so state
 * changes restyle the current sticker.
 */
package app.sticker.edit.listener

import com.rallevex.sticker.edit.PhotoEditFragment
import app.sticker.dialog.TextStateCallbacks

internal class CutoutDoneInitializer(
    private val fragment: PhotoEditFragment,
) : (TextStateCallbacks) -> Unit {
    override fun invoke(dlg: TextStateCallbacks) {
        dlg.onChanged = StickerTextStyleUpdater(fragment)
    }
}
