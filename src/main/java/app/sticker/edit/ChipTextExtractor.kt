/*
 * Returns a Chip view's text minus its first character, e.g. "xab" gives "ab".
 */
package app.sticker.edit

import android.view.View
import com.google.android.material.chip.Chip

object ChipTextExtractor: (View) -> String {

    override fun invoke(p1: View): String {
        val text = (p1 as Chip).text
        return text.substring(1, text.length)
    }
}
