/*
 * Shares the custom pack through its getTelegramUrl link once the activity's
 * checkTelegramInstalled passes. When the pack in getPackInner already has a non-empty link,
 * OpenTelegramStickersHandler is invoked with it at once on the click thread. Otherwise the view
 * model posts status 37, and addToTelegram runs on Dispatchers.Default in the view model's scope.
 * It receives the same handler.
 */
package app.sticker.customdetail.actions;

import kotlin.jvm.internal.Intrinsics;
import android.view.View;

import com.rallevex.sticker.detail.customdetail.CustomStickerDetailActivity;
import com.rallevex.sticker.detail.customdetail.CustomStickerDetailViewModel;
import com.rallevex.sticker.model.StickerPackageModel;

import java.util.Objects;

import androidx.lifecycle.ViewModelKt;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

public final class CustomTelegramShareClickListener implements View.OnClickListener {
    public final CustomStickerDetailActivity activity;

    public CustomTelegramShareClickListener(CustomStickerDetailActivity customStickerDetailActivity) {
        this.activity = customStickerDetailActivity;
    }

    @Override
    public final void onClick(View view) {
        CustomStickerDetailActivity customStickerDetailActivity = this.activity;
        int i = CustomStickerDetailActivity.DEFAULT_FLAG;
        Intrinsics.checkNotNullParameter(customStickerDetailActivity, "this$0");
        if (customStickerDetailActivity.checkTelegramInstalled()) {
            CustomStickerDetailViewModel viewModel = customStickerDetailActivity.getViewModel();
            OpenTelegramStickersHandler shareTelegramAction = new OpenTelegramStickersHandler(customStickerDetailActivity);
            Objects.requireNonNull(viewModel);
            Intrinsics.checkNotNullParameter(shareTelegramAction, "block");
            // getPackInner must already hold a pack when the click arrives, because a null value
            // makes checkNotNull throw; the value is read again for the shortcut rather than
            // reused.
            StickerPackageModel stickerPackageModel = viewModel.getPackInner().getValue();
            Intrinsics.checkNotNull(stickerPackageModel);
            // Reuse the existing Telegram link when the pack already has one.
            if (stickerPackageModel.getTelegramUrl().length() > 0) {
                StickerPackageModel stickerPackageModel2 = viewModel.getPackInner().getValue();
                Intrinsics.checkNotNull(stickerPackageModel2);
                shareTelegramAction.invoke(stickerPackageModel2.getTelegramUrl());
                return;
            }
            // Example: a pack whose getTelegramUrl is "" has length 0, so it skips the shortcut
            // and posts status 37 here. Only after that does the coroutine launch, so the status
            // is always posted before any background work starts.
            viewModel.postStatus(37);
            BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), Dispatchers.getDefault(), CoroutineStart.DEFAULT,
                    (scope, continuation) -> AddToTelegramCoroutineKt.addToTelegram(viewModel, shareTelegramAction, continuation));
        }
    }
}
