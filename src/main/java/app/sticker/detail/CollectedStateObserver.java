/*
 * Mirrors the collected flag into the activity's sticker options dialog. Each value becomes the
 * dialog's locked state. The action icon then follows that state: no_stars when isLocked reports
 * true, stars otherwise.
 */
package app.sticker.detail;

import kotlin.jvm.internal.Intrinsics;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.lifecycle.Observer;

import com.rallevex.sticker.R;
import com.rallevex.sticker.detail.StickerPackageDetailActivity;

import app.sticker.dialog.StickerDetailDialog;

public final class CollectedStateObserver implements Observer<Boolean> {
    public final StickerPackageDetailActivity activity;

    public CollectedStateObserver(StickerPackageDetailActivity stickerPackageDetailActivity) {
        this.activity = stickerPackageDetailActivity;
    }

    @Override
    public final void onChanged(Boolean obj) {
        StickerPackageDetailActivity stickerPackageDetailActivity = this.activity;
        Boolean bool = obj;
        int i = StickerPackageDetailActivity.REQUEST_CODE;
        Intrinsics.checkNotNullParameter(stickerPackageDetailActivity, "this$0");
        StickerDetailDialog stickerDetailDialog = stickerPackageDetailActivity.getStickerOptionsDialog();
        // When the activity has no options dialog, the value is dropped; this observer keeps
        // nothing to apply later.
        if (stickerDetailDialog != null) {
            // A null Boolean throws here, before setLocked.
            Intrinsics.checkNotNullExpressionValue(bool, "it");
            stickerDetailDialog.setLocked(bool.booleanValue());
            View view = stickerDetailDialog.getView();
            // The field is updated even without a view; the collect icon changes only once the
            // dialog has a view.
            if (view != null) {
                ((AppCompatImageView) view.findViewById(R.id.action)).setImageResource(stickerDetailDialog.isLocked() ? R.drawable.no_stars : R.drawable.stars);
            }
        }
    }
}
