package app.sticker.util

import android.content.Context
import android.content.pm.PackageManager

/**
 * A string meta-data entry of the app's manifest (share SDK ids and the like); "" when it is absent.
 */
fun getMetaData(context: Context, key: String): String =
    context.packageManager.getApplicationInfo(context.packageName, PackageManager.GET_META_DATA)
        .metaData?.getString(key) ?: ""
