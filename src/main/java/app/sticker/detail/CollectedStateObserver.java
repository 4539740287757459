package app.sticker.detail;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import com.rallevex.sticker.R;
import com.rallevex.sticker.detail.StickerPackageDetailActivity;

import app.sticker.dialog.StickerDetailDialog;

/**
 * Copies the collected state into the sticker options dialog. Nothing happens while that dialog is
 * null.
 */
public final class CollectedStateObserver implements d.r.e0 {
    public final StickerPackageDetailActivity activity;

    public CollectedStateObserver(StickerPackageDetailActivity stickerPackageDetailActivity) {
        this.activity = stickerPackageDetailActivity;
    }

    @Override
    public final void d(Object obj) {
        StickerPackageDetailActivity stickerPackageDetailActivity = this.activity;
        Boolean bool = (Boolean) obj;
        int i = StickerPackageDetailActivity.REQUEST_CODE;
        k.q.c.k_2.f(stickerPackageDetailActivity, "this$0");
        StickerDetailDialog stickerDetailDialog = stickerPackageDetailActivity.stickerOptionsDialog;
        if (stickerDetailDialog != null) {
            k.q.c.k_2.e(bool, "it");
            // isLocked is stored first so the icon chosen below reads the new value.
            stickerDetailDialog.isLocked = bool.booleanValue();
            View view = stickerDetailDialog.getView();
            // The field is updated even without a view; the lock widgets change only once the
            // dialog has a view.
            if (view != null) {
                ((AppCompatTextView) view.findViewById(R.id.dialog_sticker_option_tv_lock)).setText(R.string.unlock);
                ((AppCompatImageView) view.findViewById(R.id.dialog_sticker_option_iv_lock)).setImageResource(stickerDetailDialog.isLocked ? R.drawable.ic_lock : R.drawable.ic_unlock);
            }
        }
    }
}
