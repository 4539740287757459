/*
 * Submits the checked packs through the view model's flow and shows a loading dialog first. Once
 * as many items have arrived as packs were checked, it closes the dialog, hides the bottom bar and
 * shows a toast if any pack is still selected.
 */
package app.packs.submit

import com.rallevex.sticker.R
import app.sticker.dialog.LoadingDialogFragment
import app.sticker.dialog.ToastHelper
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.withContext

suspend fun submitPacks(fragment: PendingFragment) {
    // For example, with 3 packs checked and emissions A, null, C, packs A and C are removed and
    // the result runs on the third item with one pack left, so the toast shows. Fewer emissions
    // than the count never show the result.
    var count = fragment.selectedPacks.size

    withContext(Dispatchers.Main.immediate) {
        fragment.showProgress()
    }

    fragment.viewModel.submitPacks(fragment.selectedPacks)
        .collect { stickerPackDetail ->
            count--
            stickerPackDetail?.also {
                fragment.selectedPacks.remove(it)
            }

            if (count == 0) {
                withContext(Dispatchers.Main.immediate) {
                    fragment.showResult()
                }
            }
        }
}

/**
 * The submit button's job, started from Java: submitPacks for the fragment.
 */
class SubmitPacksCoroutine(private val fragment: PendingFragment) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = submitPacks(fragment)
}

private fun PendingFragment.showProgress() {
    progressDialog?.dismiss()
    progressDialog = LoadingDialogFragment()
    progressDialog?.show(childFragmentManager, "")
}

private fun PendingFragment.showResult() {
    progressDialog?.dismissAllowingStateLoss()
    progressDialog = null

    if (selectedPacks.isNotEmpty()) {
        ToastHelper.makeToast(
            requireContext(),
            getString(R.string.submit_retry),
            0
        ).show()
    }
    hideBottomBar()
}
