/*
 * On click, calls AdManager.showInterstitial with the activity, a "submit" key, the app's
 * configured submit interval, zero and an OpenSubmitLambda for this fragment.
 */
package app.sticker.packs.ui

import android.view.View
import app.ads.AdManager
import com.rallevex.sticker.packs.MainFragment
import com.rallevex.sticker.ui.App

class SubmitClickListener(
        private val fragment: MainFragment
) : View.OnClickListener {

    override fun onClick(v: View?) {
        AdManager.showInterstitial(
                fragment.requireActivity(),
                "submit",
                (fragment.requireActivity().application as App).adParameter.submitInterval,
                0,
                OpenSubmitLambda(fragment)
        )
    }

}
