/*
 * Calls onPermissionsGranted on the pending fragment's activity-scoped view model.
 */
package app.packs.submit

class SubmitRetryAction(
    private val fragment: PendingFragment
) : () -> Unit {
    override fun invoke() {
        fragment.viewModel.onPermissionsGranted()
    }

}
