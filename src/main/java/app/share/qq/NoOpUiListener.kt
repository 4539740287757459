/*
 * Takes every QQ SDK callback and does nothing with it.
 */
package app.share.qq

import com.tencent.tauth.IUiListener
import com.tencent.tauth.UiError

class NoOpUiListener : IUiListener {
  override fun onComplete(response: Any?) {}

  override fun onError(error: UiError?) {}

  override fun onCancel() {}

  override fun onWarning(code: Int) {}

}
