package ui.list

import android.app.Activity
import androidx.activity.result.ActivityResultCallback
import androidx.core.app.ActivityCompat

/**
 * 多个权限的申请结果：全部授予才算授予，交给 [PermissionRequester.multiResult]
 */
class PermissionResultCallback(
    private val helper: PermissionRequester,
    private val activity: Activity
) : ActivityResultCallback<Map<String, Boolean>> {

    override fun onActivityResult(result: Map<String, Boolean>) {
        val callbacks = helper.multiResult ?: return
        val denied = result.filterValues { !it }.keys
        when {
            result.isNotEmpty() && denied.isEmpty() -> callbacks.onGranted?.invoke(result.keys.first())
            denied.any { ActivityCompat.shouldShowRequestPermissionRationale(activity, it) } -> callbacks.onRationale?.invoke()
            else -> callbacks.onNeverAsk?.invoke()
        }
    }
}
