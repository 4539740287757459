/*
 * Opens the share sheet. Each click on the attached view calls showShareSheet on the pack detail
 * activity, whichever view is passed in, and passes nothing else along.
 */
package app.sticker.detail;

import kotlin.jvm.internal.Intrinsics;
import android.view.View;

import com.rallevex.sticker.detail.StickerPackageDetailActivity;

public final class PanelClickListener implements View.OnClickListener {
    public final StickerPackageDetailActivity activity;

    public PanelClickListener(StickerPackageDetailActivity stickerPackageDetailActivity) {
        this.activity = stickerPackageDetailActivity;
    }

    @Override
    public final void onClick(View view) {
        StickerPackageDetailActivity stickerPackageDetailActivity = this.activity;
        int i = StickerPackageDetailActivity.REQUEST_CODE;
        Intrinsics.checkNotNullParameter(stickerPackageDetailActivity, "this$0");
        stickerPackageDetailActivity.showShareSheet();
    }
}
