/*
 * Wires a click on the pack detail screen to the view model's collect action. Apart from the
 * status post, nothing runs on the click thread. The work belongs to the view model's scope, so it
 * stops if the view model is cleared, and the click returns without waiting for it.
 */
package app.sticker.detail;

import kotlin.jvm.internal.Intrinsics;
import android.view.View;

import com.rallevex.sticker.detail.StickerPackageDetailActivity;
import com.rallevex.sticker.detail.StickerPackageDetailViewModel;

import androidx.lifecycle.ViewModelKt;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

public final class CollectClickListener implements View.OnClickListener {
    public final StickerPackageDetailActivity activity;

    public CollectClickListener(StickerPackageDetailActivity stickerPackageDetailActivity) {
        this.activity = stickerPackageDetailActivity;
    }

    @Override
    public final void onClick(View view) {
        StickerPackageDetailActivity stickerPackageDetailActivity = this.activity;
        int i = StickerPackageDetailActivity.REQUEST_CODE;
        Intrinsics.checkNotNullParameter(stickerPackageDetailActivity, "this$0");
        // getViewModel is read once; that same instance posts the status and is captured by the
        // coroutine lambda.
        StickerPackageDetailViewModel viewModel = stickerPackageDetailActivity.getViewModel();
        // postStatus(37) runs on the click thread before the coroutine is started.
        viewModel.postStatus(37);
        // The collect-or-remove work is handed to CollectOrRemovePackSuspend, started in the view
        // model's scope on Dispatchers.Default.
        BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), Dispatchers.getDefault(), CoroutineStart.DEFAULT,
                (scope, continuation) -> new CollectOrRemovePackSuspend(viewModel).execute(continuation));
    }
}
