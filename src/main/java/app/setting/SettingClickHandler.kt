/*
 * Routes setting item ids to actions on SettingActivity: opening the feedback, about and
 * PrivacyPolicyActivity screens, asking before account deletion, opening the app store, sharing a
 * link, or finishing. It is used as a function of Int; an unknown id does nothing but still logs
 * an analytics event.
 */
package app.setting

import android.content.Intent
import com.rallevex.sticker.R
import app.sticker.dialog.ConfirmDialog
import app.sticker.edit2.openAppStore
import com.rallevex.sticker.my.DeleteAccountActivity
import com.rallevex.sticker.setting.SettingActivity
import com.rallevex.sticker.ui.activity.AboutUsActivity
import com.rallevex.sticker.ui.activity.FeedbackActivity
import com.rallevex.sticker.ui.activity.policy.PrivacyPolicyActivity
import com.umeng.analytics.MobclickAgent

class SettingClickHandler(private val activity: SettingActivity) : (Int) -> Unit {

    override fun invoke(id: Int) {
        when (id) {
            30 -> activity.run {
                val intent = Intent(this, FeedbackActivity::class.java)
                startActivity(intent)
            }
            // The deletion screen is launched through activity.resultLauncher only when the dialog
            // reports true; a false result does nothing.
            66 -> {
                ConfirmDialog().also {
                    it.resultCallback = {
                        if (it) activity.resultLauncher.launch(Intent(activity, DeleteAccountActivity::class.java))
                    }
                }.show(activity.supportFragmentManager, null)
            }

            31 -> activity.run {
                openAppStore(this, "huawei")
            }
            32 -> activity.run {
                // The subject is a fixed string literal that none of the named branches match, so
                // the else URL is the one put into R.string.sharedUrl.
                val WebUrl = when ("huawei") {
                    "googleplay", "apkpure", "apkmirror", "9apps", "appbazaar", "apkmonk" -> "http://play.google.com/store/apps/details?id=com.rallevex.sticker"
                    "samsung" -> "https://galaxystore.samsung.com/detail/com.rallevex.sticker"
                    else -> "https://a.app.qq.com/o/simple.jsp?pkgname=com.rallevex.sticker"
                }
                var intent = Intent()
                intent.let {
                    it.action = Intent.ACTION_SEND
                    it.putExtra(Intent.EXTRA_TEXT, getString(R.string.sharedUrl, WebUrl))
                    it.type = "text/plain"
                }
                // A chooser lets the user pick which app receives the plain-text share.
                val chooser = Intent.createChooser(intent, getString(R.string.share))
                startActivity(chooser)
            }
            33 -> activity.run {
                val intent = Intent(this, AboutUsActivity::class.java)
                startActivity(intent)
            }
            34 -> activity.run {
                val intent = Intent(this, PrivacyPolicyActivity::class.java)
                // Ids 34, 35 and 36 all use the keys titel and url in the same way.
                intent.putExtra("titel", getString(R.string.setting_Cooperation))
                intent.putExtra("url", "http://social.example/page")
                startActivity(intent)
            }
            35 -> activity.run {
                val intent = Intent(this, PrivacyPolicyActivity::class.java)
                intent.putExtra("titel", getString(R.string.setting_Privacy))
                intent.putExtra("url", getString(R.string.PrivacyLink))
                startActivity(intent)
            }
            36 -> activity.run {
                val intent = Intent(this, PrivacyPolicyActivity::class.java)
                intent.putExtra("titel", getString(R.string.setting_end))
                intent.putExtra("url", getString(R.string.End_User_Agreement_link))
                startActivity(intent)
            }
            0 -> activity.finish()
        }

        // Ids 0 and 30 skip the setting_click event; every other id, matched or not, is logged
        // through MobclickAgent after its branch runs.
        if (id != 0 && id != 30) {
            MobclickAgent.onEvent(activity, "setting_click")
        }
    }
}
