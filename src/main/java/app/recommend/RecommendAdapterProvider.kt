/*
 * Supplies the fragment's bannerView, read fresh on each call, so the result may be null.
 */
package app.recommend

import android.view.View
import com.rallevex.sticker.recommend.RecommendFragment

class RecommendAdapterProvider(private val fragment: RecommendFragment) : () -> View? {
    override fun invoke(): View? {
        return fragment.bannerView
    }
}
