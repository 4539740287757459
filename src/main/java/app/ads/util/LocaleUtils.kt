/*
 * Extension helpers that read the primary locale of a Context and resolve the Activity behind a
 * LifecycleOwner.
 */
package app.ads.util

import android.app.Activity
import android.content.Context
import android.os.Build
import android.text.TextUtils
import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleOwner
import java.util.Locale

internal object LocaleUtils {

  val Context.languageCodeOfLocale: String
    get() {
      // API 24 and later read the first entry of the locale list; older versions use the single
      // locale field.
      val locale = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N)
        resources.configuration.locales.get(0)
      else
        resources.configuration.locale
      return when (val lc = locale.language.lowercase(Locale.getDefault())) {
        "zh" -> {
          // Chinese with a script gives, e.g., "zh-Hant". Without a script, Macau, Hong Kong and
          // Taiwan map to zh-Hant, and every other country, including an empty one, maps to
          // zh-Hans.
          if (!TextUtils.isEmpty(locale.script)) {
            "${locale.language.lowercase(Locale.getDefault())}-${locale.script}"
          } else {
            arrayOf("mo", "hk", "tw")
              .contains(locale.country.lowercase(Locale.getDefault()))
              .let {
                if (it) "zh-Hant" else "zh-Hans"
              }
          }
        }
        else -> lc
      }
    }

  /**
   * Returns the same primary locale's country in upper case, or an empty string if none is set.
   */
  val Context.countryCodeOfLocale: String
    get() = (if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N)
      resources.configuration.locales.get(0).country else
      resources.configuration.locale.country).uppercase(Locale.getDefault())

  /**
   * A Fragment gives its host activity, which is null when detached; owners that are neither
   * Fragment nor Activity give null.
   */
  val LifecycleOwner.activity2: Activity?
    get() = when (this) {
      is Fragment -> activity
      is Activity -> this
      else -> null
    }
}
