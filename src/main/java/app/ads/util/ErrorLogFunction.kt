/*
 * Callable object that writes a message to the error log under the demo-ads tag.
 */
package app.ads.util

import android.util.Log

internal object ErrorLogFunction : (String) -> Unit {
  override operator fun invoke(message: String) {
    Log.e("demo-ads", message)
  }
}
