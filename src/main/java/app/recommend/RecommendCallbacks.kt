/*
 * Holds the three optional hooks that the recommend rows call: tag click, pack click and header
 * view supplier. Each hook stays null until the adapter's initializer sets it.
 */
package app.recommend

import android.view.View
import com.rallevex.sticker.model.RecommendModel
import com.rallevex.sticker.model.StickerPackageModel

class RecommendCallbacks {
    /**
     * All three hooks default to null, so any caller has to cope with a hook that was never
     * assigned.
     */
    var onRecommendClick: ((RecommendModel)->Unit)? = null
    var onPackClick: ((StickerPackageModel)->Unit)? = null
    var headerProvider: (()->View?)? = null

    // The adapter's initializer assigns the hooks through these.
    fun seeMore(block: (RecommendModel)->Unit) { onRecommendClick = block }
    fun detail(block: (StickerPackageModel)->Unit) { onPackClick = block }
    fun bannerAd(block: ()->View?) { headerProvider = block }
}
