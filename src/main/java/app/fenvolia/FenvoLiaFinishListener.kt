/*
 * Finishes the activity only when invoked with 0, and ignores any other value.
 */
package app.fenvolia

import com.rallevex.sticker.packs.fenvolia.FenvoLiaActivity

class FenvoLiaFinishListener(private val activity: FenvoLiaActivity) : (Int) -> Unit {
    
    override operator fun invoke(it: Int) {
        if (it == 0) {
            activity.finish()
        }
    }
}
