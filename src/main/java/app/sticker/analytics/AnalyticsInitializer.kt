package app.sticker.analytics

import android.content.Context
import com.umeng.commonsdk.UMConfigure

/**
 * Starts analytics once the user has agreed to the policy; before that only the pre-init of App.onCreate
 * has run and nothing is collected.
 */
object AnalyticsInitializer {

    fun initialize(context: Context, channel: String, debug: Boolean, agreed: Boolean) {
        if (!agreed) return
        UMConfigure.setLogEnabled(debug)
        UMConfigure.init(context, null, channel, UMConfigure.DEVICE_TYPE_PHONE, "")
    }
}
