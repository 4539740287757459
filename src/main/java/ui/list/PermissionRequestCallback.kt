package ui.list

import android.app.Activity
import androidx.activity.result.ActivityResultCallback
import androidx.core.app.ActivityCompat
import core.util.Pair

/**
 * 单个权限的申请结果：交给 [PermissionRequester.singleResult]
 */
class PermissionRequestCallback(
    private val helper: PermissionRequester,
    private val activity: Activity
) : ActivityResultCallback<Pair<Boolean, String>> {

    override fun onActivityResult(result: Pair<Boolean, String>) {
        val callbacks = helper.singleResult ?: return
        when {
            result.first -> callbacks.onGranted?.invoke(result.second)
            // Denied, but the system may still ask again: explain first.
            ActivityCompat.shouldShowRequestPermissionRationale(activity, result.second) -> callbacks.onRationale?.invoke()
            else -> callbacks.onNeverAsk?.invoke()
        }
    }
}
