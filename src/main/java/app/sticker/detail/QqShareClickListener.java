/*
 * Handles a click on the pack detail screen's dialog_share_qq option. The view model's
 * isAppEnabled is asked about that label and the package string. Only when it returns true is
 * fetchPreviewUrl called, with a callback object built from the activity.
 */
package app.sticker.detail;

import kotlin.jvm.internal.Intrinsics;
import android.view.View;

import com.rallevex.sticker.R;
import com.rallevex.sticker.detail.StickerPackageDetailActivity;

public final class QqShareClickListener implements View.OnClickListener {
    public final StickerPackageDetailActivity activity;

    public QqShareClickListener(StickerPackageDetailActivity stickerPackageDetailActivity) {
        this.activity = stickerPackageDetailActivity;
    }

    @Override
    public final void onClick(View view) {
        StickerPackageDetailActivity stickerPackageDetailActivity = this.activity;
        int i = StickerPackageDetailActivity.REQUEST_CODE;
        Intrinsics.checkNotNullParameter(stickerPackageDetailActivity, "this$0");
        StickerDetailViewModel viewModel = stickerPackageDetailActivity.getViewModel();
        String string = stickerPackageDetailActivity.getString(R.string.dialog_share_qq);
        Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.dialog_share_qq)");
        // A false result ends the click with no request; for the request, the view model is
        // fetched again through getViewModel.
        if (viewModel.isAppEnabled(string, "com.tencent.mobileqq")) {
            stickerPackageDetailActivity.getViewModel().fetchPreviewUrl(new ShareWhatsappAction(stickerPackageDetailActivity));
        }
    }
}
