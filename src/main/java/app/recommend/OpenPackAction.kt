/*
 * Builds an explicit intent for the sticker pack detail screen and starts it from the fragment,
 * carrying the chosen pack as an extra.
 */
package app.recommend

import android.content.Intent
import com.rallevex.sticker.detail.StickerPackageDetailActivity
import com.rallevex.sticker.model.StickerPackageModel
import com.rallevex.sticker.recommend.RecommendFragment

class OpenPackAction(
    private val fragment: RecommendFragment,
    private val pack: StickerPackageModel
) : () -> Unit {
    override fun invoke() {
        val intent = Intent(fragment.requireContext(), StickerPackageDetailActivity::class.java)
        with(intent) {
            // The pack goes under the plain key "pack", which the detail activity must read back
            // with the same key.
            putExtra("pack", pack)
            fragment.startActivity(this)
        }
    }
}
