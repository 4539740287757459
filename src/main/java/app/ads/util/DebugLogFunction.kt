/*
 * Callable object that writes a message to the debug log under the demo-ads tag.
 */
package app.ads.util

import android.util.Log

internal object DebugLogFunction : (String) -> Unit {
  override operator fun invoke(message: String) {
    Log.d("demo-ads", message)
  }
}
