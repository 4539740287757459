/*
 * Opens the app store for "huawei" when the boolean result is true; a false result does nothing.
 */
package app.recommend

import com.rallevex.sticker.recommend.RecommendFragment
import app.sticker.edit2.openAppStore

class HuaweiStoreHandler(private val fragment: RecommendFragment) : (Boolean) -> Unit {
    override fun invoke(value: Boolean) {
        if (value) openAppStore(fragment.requireContext(),"huawei")
    }
}
