package app.sticker.detail;

import android.view.View;

import com.rallevex.sticker.detail.StickerPackageDetailActivity;
import com.rallevex.sticker.detail.StickerPackageDetailViewModel;

import g.d.b.b.g.a.bu2;

import l.a.u0;

/**
 * Handles taps that toggle whether the pack is collected.
 */
public final class CollectClickListener implements View.OnClickListener {
    public final StickerPackageDetailActivity activity;

    public CollectClickListener(StickerPackageDetailActivity stickerPackageDetailActivity) {
        this.activity = stickerPackageDetailActivity;
    }

    @Override
    public final void onClick(View view) {
        StickerPackageDetailActivity stickerPackageDetailActivity = this.activity;
        int i = StickerPackageDetailActivity.REQUEST_CODE;
        k.q.c.k_2.f(stickerPackageDetailActivity, "this$0");
        StickerPackageDetailViewModel viewModel = stickerPackageDetailActivity.getViewModel();
        // d(37) runs on the click thread before the coroutine is started.
        viewModel.postStatus(37);
        // The collect-or-remove work is handed to CollectOrRemovePackSuspend, started through
        // bu2.o1 on u0.a.
        bu2.o1(e.a.b.a.a.L(viewModel), u0.a, null, new CollectOrRemovePackSuspend(viewModel, null), 2, null);
    }
}
