/*
 * Callback that starts SubmitActivity through the fragment's selectMyLauncher; requireContext
 * throws if the fragment is no longer attached.
 */
package app.sticker.packs.ui

import android.content.Intent
import com.rallevex.sticker.packs.MainFragment
import com.rallevex.sticker.packs.submit.SubmitActivity

class OpenSubmitLambda(private val fragment: MainFragment) : () -> Unit {
    override fun invoke() {
        fragment.selectMyLauncher.launch(
            Intent(
                fragment.requireContext(),
                SubmitActivity::class.java
            ))
    }
}
