/*
 * Shares the pack shown on the detail screen once the activity's checkTelegramInstalled passes.
 * When getTelegramUrl is non-empty, ShareTelegramAction is invoked with it straight away on the
 * click thread. Otherwise the view model posts status 37, and AddToTelegramSuspend runs with the
 * same action on Dispatchers.Default in the view model's scope.
 */
package app.sticker.detail;

import kotlin.jvm.internal.Intrinsics;
import android.view.View;

import com.rallevex.sticker.detail.StickerPackageDetailActivity;
import com.rallevex.sticker.detail.StickerPackageDetailViewModel;
import com.rallevex.sticker.model.StickerPackageModel;

import java.util.Objects;

import androidx.lifecycle.ViewModelKt;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

public final class TelegramShareClickListener implements View.OnClickListener {
    public final StickerPackageDetailActivity activity;

    public TelegramShareClickListener(StickerPackageDetailActivity stickerPackageDetailActivity) {
        this.activity = stickerPackageDetailActivity;
    }

    @Override
    public final void onClick(View view) {
        StickerPackageDetailActivity stickerPackageDetailActivity = this.activity;
        int i = StickerPackageDetailActivity.REQUEST_CODE;
        Intrinsics.checkNotNullParameter(stickerPackageDetailActivity, "this$0");
        if (stickerPackageDetailActivity.checkTelegramInstalled()) {
            StickerPackageDetailViewModel viewModel = stickerPackageDetailActivity.getViewModel();
            ShareTelegramAction shareTelegramAction = new ShareTelegramAction(stickerPackageDetailActivity);
            Objects.requireNonNull(viewModel);
            Intrinsics.checkNotNullParameter(shareTelegramAction, "block");
            // getStickerPack must already hold a pack when the click arrives, because a null value
            // makes checkNotNull throw; the value is read again for the shortcut rather than
            // reused.
            StickerPackageModel stickerPackageModel = viewModel.getStickerPack().getValue();
            Intrinsics.checkNotNull(stickerPackageModel);
            // Reuse the existing Telegram link when the pack already has one.
            if (stickerPackageModel.getTelegramUrl().length() > 0) {
                StickerPackageModel stickerPackageModel2 = viewModel.getStickerPack().getValue();
                Intrinsics.checkNotNull(stickerPackageModel2);
                shareTelegramAction.invoke(stickerPackageModel2.getTelegramUrl());
                return;
            }
            // Example: a getTelegramUrl of "" has length 0, so the shortcut is skipped and status
            // 37 is posted here. Only after that is the suspend work launched on the background
            // dispatcher.
            viewModel.postStatus(37);
            BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), Dispatchers.getDefault(), CoroutineStart.DEFAULT,
                    (scope, continuation) -> new AddToTelegramSuspend(viewModel, shareTelegramAction).execute(continuation));
        }
    }
}
