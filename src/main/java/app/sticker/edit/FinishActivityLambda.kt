/*
 * No-argument callback that finishes the edit activity; ActivityResultLambda passes it to
 * showInterstitial.
 */
package app.sticker.edit

import com.rallevex.sticker.edit.packedit.StickerEditActivity

class FinishActivityLambda(private val activity: StickerEditActivity): () -> Unit {

    override fun invoke() {
        activity.finish()
    }
}
