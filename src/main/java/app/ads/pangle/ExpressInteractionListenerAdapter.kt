package app.ads.pangle

import android.view.View
import com.bytedance.sdk.openadsdk.TTNativeExpressAd

/**
 * An express ad's interaction listener with empty events, so a subclass handles only those it needs.
 */
internal abstract class ExpressInteractionListenerAdapter : TTNativeExpressAd.AdInteractionListener {
    override fun onAdDismiss() {}

    override fun onAdClicked(view: View?, type: Int) {}

    override fun onAdShow(view: View?, type: Int) {}

    override fun onRenderFail(view: View?, msg: String?, code: Int) {}

    override fun onRenderSuccess(view: View?, width: Float, height: Float) {}
}
