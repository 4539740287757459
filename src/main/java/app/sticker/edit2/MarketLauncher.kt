/*
 * Opens this app's details page in an app store picked by a channel string. The channel is mapped
 * to a store package name, and a market URI view intent is built for the calling context's own
 * package. The intent is pinned to that store only when the package manager finds the store
 * installed; otherwise any app that handles market URIs may open it.
 */
package app.sticker.edit2

import android.content.Context
import android.content.Intent
import android.net.Uri

private const val HUAWEI = "huawei"
private const val XIAOMI = "xiaomi"
private const val OPPO = "oppo"
private const val VIVO = "vivo"
private const val SAMSUNG = "samsung"
private const val QIHOO_360 = "360"
private const val BAIDU = "baidu"
private const val TENCENT = "yingyongbao"//腾讯应用宝

@Suppress("SpellCheckingInspection")
fun openAppStore(context: Context, channel: String) {
    var packageName: String
    // Matching is exact and case-sensitive against the constants above, and "huawei" has no case
    // of its own, so it lands in the else branch along with unknown channels.
    when (channel) {
        XIAOMI -> packageName = "com.xiaomi.market"
        TENCENT -> packageName = "com.tencent.android.qqdownloader"
        QIHOO_360 -> packageName = "com.qihoo.appstore"
        OPPO -> packageName = "com.oppo.market"
        VIVO -> packageName = "com.bbk.appstore"
        BAIDU -> packageName = "com.baidu.appsearch"
        SAMSUNG -> packageName = ""
        else -> packageName = if (HUAWEI.isNotEmpty() && HUAWEI == "huawei") {
            "com.huawei.appmarket"
        } else "com.android.vending"
    }
    val intent = Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=${context.packageName}")).apply {
        // NEW_TASK lets the launch succeed from a non-Activity context, such as the application
        // context.
        addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
    }
    // Only target the store app when it is installed
    if (runCatching { context.packageManager.getPackageInfo(packageName, 0) }.isSuccess) {
        // getPackageInfo throws when the package is absent, so a failure leaves the intent
        // unpinned.
        intent.`package` = packageName
    }
    // startActivity throws when no app handles the intent; runCatching swallows that, so the
    // function returns with nothing opened.
    runCatching { context.startActivity(intent) }
}
