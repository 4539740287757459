/*
 * Click handler in StickerDetailDialog that passes the sticker to the optional onShare callback,
 * logs a "single_click" analytics event and dismisses the dialog, in that order. The event and the
 * dismissal happen whether or not a callback is set.
 */
package app.sticker.dialog;

import android.content.Context;
import android.view.View;

import com.rallevex.sticker.model.StickerModel;
import com.umeng.analytics.MobclickAgent;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class StickerShareListener implements View.OnClickListener {
    public final StickerDetailDialog dialog;

    public StickerShareListener(StickerDetailDialog stickerDetailDialog) {
        this.dialog = stickerDetailDialog;
    }

    @Override
    public final void onClick(View view) {
        StickerDetailDialog stickerDetailDialog = this.dialog;
        StickerCallbacks stickerCallbacks = stickerDetailDialog.callbacks;
        if (stickerCallbacks != null) {
            Function1 callback = stickerCallbacks.onShare;
            if (callback != null) {
                StickerModel stickerModel = stickerDetailDialog.stickerModel;
                // If a callback is present but stickerModel was never set, this throws
                // UninitializedPropertyAccessException naming stickerModel, so neither the event
                // nor the dismissal happens.
                if (stickerModel == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("stickerModel");
                    throw null;
                }
                callback.invoke(stickerModel);
            }
        }
        // requireContext throws IllegalStateException when the dialog has no context; in that case
        // both the event and the dismissal are skipped.
        Context requireContext = stickerDetailDialog.requireContext();
        MobclickAgent.onEvent(requireContext, "single_click");
        stickerDetailDialog.dismiss();
    }
}
