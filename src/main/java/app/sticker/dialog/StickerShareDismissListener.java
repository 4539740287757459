/*
 * Click handler for a StickerPreviewDialog that logs a "single_click" analytics event and
 * dismisses the dialog, without calling any sticker action.
 */
package app.sticker.dialog;

import android.content.Context;
import android.view.View;

import com.umeng.analytics.MobclickAgent;

public final class StickerShareDismissListener implements View.OnClickListener {
    public final StickerPreviewDialog dialog;

    public StickerShareDismissListener(StickerPreviewDialog stickerPreviewDialog) {
        this.dialog = stickerPreviewDialog;
    }

    @Override
    public final void onClick(View view) {
        StickerPreviewDialog stickerPreviewDialog = this.dialog;
        // requireContext throws IllegalStateException when the dialog has no context, which would
        // also skip the dismissal.
        Context requireContext = stickerPreviewDialog.requireContext();
        MobclickAgent.onEvent(requireContext, "single_click");
        stickerPreviewDialog.dismiss();
    }
}
