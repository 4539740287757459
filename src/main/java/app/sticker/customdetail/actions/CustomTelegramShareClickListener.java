package app.sticker.customdetail.actions;

import android.view.View;

import com.rallevex.sticker.detail.customdetail.CustomStickerDetailActivity;
import com.rallevex.sticker.detail.customdetail.CustomStickerDetailViewModel;
import com.rallevex.sticker.model.StickerPackageModel;

import g.d.b.b.g.a.bu2;

import java.util.Objects;

import l.a.u0;

/**
 * Shares a custom pack to Telegram, creating the link first if the pack has none.
 */
public final class CustomTelegramShareClickListener implements View.OnClickListener {
    public final CustomStickerDetailActivity activity;

    public CustomTelegramShareClickListener(CustomStickerDetailActivity customStickerDetailActivity) {
        this.activity = customStickerDetailActivity;
    }

    @Override
    public final void onClick(View view) {
        CustomStickerDetailActivity customStickerDetailActivity = this.activity;
        int i = CustomStickerDetailActivity.DEFAULT_FLAG;
        k.q.c.k_2.f(customStickerDetailActivity, "this$0");
        // Nothing happens unless checkTelegramInstalled returns true.
        if (customStickerDetailActivity.checkTelegramInstalled()) {
            CustomStickerDetailViewModel viewModel = customStickerDetailActivity.getViewModel();
            CustomShareTelegramAction shareTelegramAction = new CustomShareTelegramAction(customStickerDetailActivity);
            Objects.requireNonNull(viewModel);
            k.q.c.k_2.f(shareTelegramAction, "block");
            // This step expects the view model's pack to be loaded before the button can be
            // tapped.
            StickerPackageModel stickerPackageModel = (StickerPackageModel) viewModel.pack.d();
            k.q.c.k_2.c(stickerPackageModel);
            // Reuse the existing Telegram link when the pack already has one.
            if (stickerPackageModel.getTelegramUrl().length() > 0) {
                StickerPackageModel stickerPackageModel2 = (StickerPackageModel) viewModel.pack.d();
                k.q.c.k_2.c(stickerPackageModel2);
                shareTelegramAction.h(stickerPackageModel2.getTelegramUrl());
                // Returning here skips the coroutine, so an existing link is never created again.
                return;
            }
            // Only a pack with an empty Telegram URL gets this far. AddToTelegramCoroutine is
            // given the same share action to use once a link exists.
            viewModel.postStatus(37);
            bu2.o1(e.a.b.a.a.L(viewModel), u0.a, null, new AddToTelegramCoroutine(viewModel, shareTelegramAction, null), 2, null);
        }
    }
}
