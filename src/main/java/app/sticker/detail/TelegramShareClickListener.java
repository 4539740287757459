package app.sticker.detail;

import android.view.View;

import com.rallevex.sticker.detail.StickerPackageDetailActivity;
import com.rallevex.sticker.detail.StickerPackageDetailViewModel;
import com.rallevex.sticker.model.StickerPackageModel;

import g.d.b.b.g.a.bu2;

import java.util.Objects;

import l.a.u0;

public final class TelegramShareClickListener implements View.OnClickListener {
    public final StickerPackageDetailActivity activity;

    public TelegramShareClickListener(StickerPackageDetailActivity stickerPackageDetailActivity) {
        this.activity = stickerPackageDetailActivity;
    }

    @Override
    public final void onClick(View view) {
        StickerPackageDetailActivity stickerPackageDetailActivity = this.activity;
        int i = StickerPackageDetailActivity.REQUEST_CODE;
        k.q.c.k_2.f(stickerPackageDetailActivity, "this$0");
        // Nothing happens unless checkTelegramInstalled returns true.
        if (stickerPackageDetailActivity.checkTelegramInstalled()) {
            StickerPackageDetailViewModel viewModel = stickerPackageDetailActivity.getViewModel();
            ShareTelegramAction shareTelegramAction = new ShareTelegramAction(stickerPackageDetailActivity);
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
            // Only a pack with an empty Telegram URL gets this far. AddToTelegramSuspend is given
            // the same share action to use once a link exists.
            viewModel.postStatus(37);
            bu2.o1(e.a.b.a.a.L(viewModel), u0.a, null, new AddToTelegramSuspend(viewModel, shareTelegramAction, null), 2, null);
        }
    }
}
