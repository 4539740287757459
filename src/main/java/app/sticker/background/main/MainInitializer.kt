package app.sticker.background.main

import android.content.Context.MODE_PRIVATE
import androidx.core.content.edit
import app.sticker.analytics.AnalyticsInitializer
import com.rallevex.sticker.ui.App
import com.rallevex.sticker.ui.activity.main.MainActivity
import com.umeng.analytics.MobclickAgent
import com.umeng.commonsdk.UMConfigure

class MainInitializer(private val activity: MainActivity) : () -> Unit {

    @Suppress("DEPRECATION")
    override fun invoke() {
        AnalyticsInitializer.initialize(activity.application, "huawei", false, true)
        val sp = activity.getSharedPreferences("sticker_config", MODE_PRIVATE)
        sp.edit { putBoolean("policy", true) }
        UMConfigure.init(activity.applicationContext, null, "huawei", UMConfigure.DEVICE_TYPE_PHONE, "")
        MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.AUTO)
        val app = activity.application as App
        app.initAds(activity.applicationContext, null)
        activity.onPolicyAgreed()
    }
}
