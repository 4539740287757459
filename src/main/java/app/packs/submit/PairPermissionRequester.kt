/*
 * Registers SubmitRetryAction through the callbacks' allGranted, so a grant reaches the pending
 * fragment's view model.
 */
package app.packs.submit

import ui.list.PermissionCallbacks

class PairPermissionRequester(private val fragment: PendingFragment) : (PermissionCallbacks) -> Unit {
    override fun invoke(callbacks: PermissionCallbacks) {
        with(callbacks) {
            allGranted(SubmitRetryAction(fragment))
        }
    }

}
