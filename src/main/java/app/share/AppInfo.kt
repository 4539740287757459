package app.share

import android.content.Context

object AppInfo {

  /**
   * The app's label as the launcher shows it.
   */
  @JvmStatic
  fun getApplicationName(context: Context): String =
    context.applicationInfo.loadLabel(context.packageManager).toString()
}
