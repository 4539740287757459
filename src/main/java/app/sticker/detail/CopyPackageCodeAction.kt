/*
 * Copies the current pack's share URL to the clipboard, keeps the pack code in the App's
 * cachedKey, and posts the copy-success status. It then logs a button_click analytics event and
 * increments the share count in a coroutine. stickerPack must already hold a value, or the !! read
 * throws before anything is copied.
 */
package app.sticker.detail

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import androidx.lifecycle.viewModelScope
import com.rallevex.sticker.detail.StickerPackageDetailActivity
import com.rallevex.sticker.ui.App
import com.umeng.analytics.MobclickAgent
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

internal class CopyPackageCodeAction(
    private val activity: StickerPackageDetailActivity
) : () -> Unit {
    override fun invoke() {
        val viewModel = activity.viewModel
        val stickerPackageModel = viewModel.stickerPack.value!!
        val clipboard =
            viewModel.getApplication<App>().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        // The clip has no label; its text is whatever getPackShareUrl builds from the model.
        clipboard.setPrimaryClip(ClipData.newPlainText(null, viewModel.getPackShareUrl(stickerPackageModel)))
        viewModel.getApplication<App>().cachedKey = stickerPackageModel.code
        // 43: copy link succeeded
        viewModel.postStatus(43)
        MobclickAgent.onEvent(activity, "button_click")
        val detailViewModel = activity.viewModel
        // The share count is bumped on the Default dispatcher, after event 43 has been sent.
        detailViewModel.viewModelScope.launch(Dispatchers.Default) {
            shareNumIncrement(detailViewModel)
        }
    }
}
