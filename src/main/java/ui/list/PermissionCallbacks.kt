package ui.list

/**
 * 多/单权限回调
 */
class PermissionCallbacks {
    var onGranted: ((String) -> Unit)? = null

    var onRationale: (() -> Unit)? = null

    var onNeverAsk: (() -> Unit)? = null

    /**
     * These setters let callers write granted { } inside a request lambda.
     */
    fun granted(granted: (String) -> Unit) {
        onGranted = granted
    }

    fun neverAsk(neverAsk: () -> Unit) {
        onNeverAsk = neverAsk
    }
}
