/*
 * Click handler for a StickerDetailDialog that logs a "single_click" analytics event and dismisses
 * the dialog, without calling any sticker callback.
 */
package app.sticker.dialog;

import android.content.Context;
import android.view.View;

import com.umeng.analytics.MobclickAgent;

public final class StickerShareAnalyticsListener implements View.OnClickListener {
    public final StickerDetailDialog dialog;

    public StickerShareAnalyticsListener(StickerDetailDialog stickerDetailDialog) {
        this.dialog = stickerDetailDialog;
    }

    @Override
    public final void onClick(View view) {
        StickerDetailDialog stickerDetailDialog = this.dialog;
        // requireContext throws IllegalStateException when the dialog has no context, which would
        // also skip the dismissal.
        Context requireContext = stickerDetailDialog.requireContext();
        MobclickAgent.onEvent(requireContext, "single_click");
        stickerDetailDialog.dismiss();
    }
}
