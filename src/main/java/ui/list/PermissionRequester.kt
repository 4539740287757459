/*
 * Holds one launcher for several permissions and one for a single permission, plus the callback
 * set for each kind of request. Each request method stores a fresh PermissionCallbacks built from
 * the caller's block, then launches.
 */
package ui.list

import androidx.activity.ComponentActivity
import androidx.activity.result.ActivityResultLauncher

/**
 * 权限请求工具
 */
class PermissionRequester {

    /**
     * Both launchers must be assigned before any request; otherwise access throws
     * UninitializedPropertyAccessException.
     */
    lateinit var permissionsLauncher: ActivityResultLauncher<Array<String>>

    /**
     * The Any? input type matches PermissionContract's input.
     */
    lateinit var permissionLauncher: ActivityResultLauncher<Any?>

    // 多权限回调
    var multiResult: PermissionCallbacks? = null

    // 单个权限回调
    var singleResult: PermissionCallbacks? = null

    /**
     * 请求一组权限。调用者应提供要接收权限授予请求结果的回调。
     * @param  activity     请求所在的Activity
     * @param  permissions  要请求的权限
     * @param  callback     用于接收权限请求结果的回调集。
     */
    fun requestPermissions(
        activity: ComponentActivity,
        permissions: Array<String>,
        callback: PermissionCallbacks.() -> Unit
    ) {
        // Replaces any earlier multi-permission callbacks; only the latest request's set is kept.
        multiResult = PermissionCallbacks().apply(callback)
        permissionsLauncher.launch(permissions)
    }

    /**
     * 请求单个权限。调用者应提供要接收权限授予请求结果的回调。
     * @param  activity     请求所在的Activity
     * @param  permission   要请求的权限
     * @param  callback     用于接收权限请求结果的回调集。
     */
    fun requestPermission(
        activity: ComponentActivity,
        permission: String,
        callback: PermissionCallbacks.() -> Unit
    ) {
        // The callbacks are stored before launching, and this overwrites any pending
        // single-permission set.
        singleResult = PermissionCallbacks().apply(callback)
        permissionLauncher.launch(permission)
    }
}
