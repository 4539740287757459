/*
 * Handles a pack tap by handing the pack screen's navigation to AdManager as an action, instead of
 * starting that screen here.
 */
package app.recommend

import app.ads.AdManager
import com.rallevex.sticker.model.StickerPackageModel
import com.rallevex.sticker.recommend.RecommendFragment
import com.rallevex.sticker.ui.App

class PackClickHandler(private val fragment: RecommendFragment) : (StickerPackageModel)->Unit {
    override fun invoke(pack: StickerPackageModel) {
        // The arguments are the hosting activity, the placement name "pack", the detail interval
        // from the App's adParameter, 0, and the OpenPackAction that opens this pack.
        AdManager.showInterstitial(
            fragment.requireActivity(),
            "pack",
            (fragment.requireActivity().application as App).adParameter.detailInterval,
            0,
            OpenPackAction(fragment, pack)
        )
    }
}
