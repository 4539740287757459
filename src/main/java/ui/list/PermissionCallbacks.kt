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

    /**
     * For a request of several permissions: the action runs once, when all are granted.
     */
    fun allGranted(action: () -> Unit) {
        onGranted = { action() }
    }

    fun neverAsk(neverAsk: () -> Unit) {
        onNeverAsk = neverAsk
    }
}
