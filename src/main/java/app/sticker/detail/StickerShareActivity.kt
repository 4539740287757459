/*
 * Base activity that shares sticker packs to WhatsApp-family apps and checks for Telegram.
 * shareToWhatsApp keeps only the listed package names that are installed and enabled. It then
 * launches the enable-sticker-pack intent directly into the single match, or through a chooser
 * when several match. checkTelegramInstalled applies the same enabled check to Telegram and shows
 * a toast when it fails. Every launch goes through shareLauncher, whose result callback does
 * nothing.
 */
package app.sticker.detail

import android.content.ActivityNotFoundException
import android.content.Intent
import android.content.pm.PackageManager
import android.widget.Toast
import androidx.activity.result.contract.ActivityResultContracts
import app.sticker.background.BaseActivity
import app.sticker.dialog.ToastHelper
import com.rallevex.sticker.R
import com.rallevex.sticker.model.StickerPackageModel
import com.umeng.analytics.MobclickAgent

abstract class StickerShareActivity : BaseActivity() {


    /**
     * Registering as a property initializer happens during construction, which meets the AndroidX
     * rule that registration precede the activity being started.
     */
    val shareLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) {

    }


    //share to whatsapp
    fun shareToWhatsApp(pack: StickerPackageModel) {
        // The analytics event is logged on every call, before any install check.
        MobclickAgent.onEvent(this, "button_click")
        val packages = listOf("com.whatsapp", "com.whatsapp.w4b", "com.aero")

        val enablePackages = arrayListOf<String>()
        packages.forEach {
            if (isPackageEnabled(it))
                enablePackages.add(it)
        }

        // With none of the three packages enabled, only a toast is shown and nothing is launched.
        if (enablePackages.isEmpty())
            ToastHelper.makeToast(
                this,
                getString(R.string.uninstalled_tip, "Whatsapp"),
                Toast.LENGTH_SHORT
            ).show()
        else {
            // When two or more variants are enabled, the chooser lets the user pick one instead of
            // the code choosing for them.
            if (enablePackages.size > 1) {
                val sendIntent = createShareIntent(pack.code, pack.name)
                try {
                    shareLauncher.launch(
                        Intent.createChooser(
                            sendIntent,
                            getString(R.string.select_whatsapp_type_tip)
                        )
                    )
                } catch (e: ActivityNotFoundException) {
                    // whatsapp is not installed .
                }
            } else {
                createShareIntent(pack.code, pack.name).let {
                    // setPackage limits delivery to the single enabled app found above.
                    it.setPackage(enablePackages.first())
                    try {
                        // If that package has no activity for the action, the exception is caught
                        // and the user gets no feedback.
                        shareLauncher.launch(it)
                    } catch (e: ActivityNotFoundException) {
                    }
                }
            }
        }
    }


    /**
     * Returns true only when the package is installed and its ApplicationInfo.enabled flag is set.
     * A missing package reaches false through NameNotFoundException.
     */
    fun isPackageEnabled(packageName: String): Boolean {
        try {
            val info = packageManager.getApplicationInfo(packageName, 0)
            if (!info.enabled) return false
        } catch (e: PackageManager.NameNotFoundException) {
            return false
        }
        return true
    }

    /**
     * Shows the uninstalled toast as a side effect whenever it returns false.
     */
    fun checkTelegramInstalled(): Boolean {
        if (!isPackageEnabled("org.telegram.messenger")) {
            ToastHelper.makeToast(
                this,
                getString(R.string.uninstalled_tip, "Telegram"),
                Toast.LENGTH_SHORT
            ).show()
            return false
        }
        return true
    }

    /**
     * Create custom intent for importing sticker package.
     *
     * @param packageId   sticker package unique id
     * @param packageName sticker package name
     *
     * @return intent
     */
    fun createShareIntent(packageId: String, packageName: String) =
        Intent().apply {
            // packageId is called with pack.code, the same code addToWhatsAppCustom uses for the
            // pack's cache folder.
            action = "com.whatsapp.intent.action.ENABLE_STICKER_PACK"
            putExtra("sticker_pack_id", packageId)
            putExtra("sticker_pack_authority", "com.rallevex.sticker.stickercontentprovider")
            putExtra("sticker_pack_name", packageName)
        }


    companion object {
        const val REQUEST_CODE = 0
    }

}
