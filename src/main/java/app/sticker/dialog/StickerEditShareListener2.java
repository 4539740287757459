/*
 * Click handler in StickerPreviewDialog that passes the sticker to the optional onSend action,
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

public final class StickerEditShareListener2 implements View.OnClickListener {
    public final StickerPreviewDialog dialog;

    public StickerEditShareListener2(StickerPreviewDialog stickerPreviewDialog) {
        this.dialog = stickerPreviewDialog;
    }

    @Override
    public final void onClick(View view) {
        StickerPreviewDialog stickerPreviewDialog = this.dialog;
        StickerActions stickerActions = stickerPreviewDialog.actions;
        if (stickerActions != null) {
            Function1 callback = stickerActions.onSend;
            if (callback != null) {
                StickerModel stickerModel = stickerPreviewDialog.stickerModel;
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
        Context requireContext = stickerPreviewDialog.requireContext();
        MobclickAgent.onEvent(requireContext, "single_click");
        stickerPreviewDialog.dismiss();
    }
}
