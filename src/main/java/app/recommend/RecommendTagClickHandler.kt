/*
 * Handles a tap on a recommendation tag: it logs a "home_click" analytics event, then opens
 * FenvoLiaActivity with the tag's id and local name.
 */
package app.recommend

import android.content.Intent
import com.rallevex.sticker.model.RecommendModel
import com.rallevex.sticker.packs.fenvolia.FenvoLiaActivity
import com.rallevex.sticker.recommend.RecommendFragment
import com.umeng.analytics.MobclickAgent

class RecommendTagClickHandler(private val fragment: RecommendFragment) : (RecommendModel)->Unit {
    override fun invoke(recommend: RecommendModel) {
        val context = fragment.requireContext()
        // The event is recorded before navigation, so it is logged even if starting the activity
        // fails.
        MobclickAgent.onEvent(context,"home_click")
        val intent = Intent(fragment.requireContext(), FenvoLiaActivity::class.java)
        with(intent) {
            // The extra keys are plain strings and must match what FenvoLiaActivity reads.
            putExtra("tagID", recommend.tag.id)
            putExtra("tagName", recommend.tag.localName)
            fragment.startActivity(this)
        }
    }
}
