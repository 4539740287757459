/*
 * Click handler in StickerDetailDialog that passes the sticker to the optional onAction callback
 * and then logs a "single_click" analytics event. The dialog is left open after the click.
 */
package app.sticker.dialog;

import android.content.Context;
import android.view.View;

import com.rallevex.sticker.model.StickerModel;
import com.umeng.analytics.MobclickAgent;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class StickerShareAnalyticsListener2 implements View.OnClickListener {
    public final StickerDetailDialog dialog;

    public StickerShareAnalyticsListener2(StickerDetailDialog stickerDetailDialog) {
        this.dialog = stickerDetailDialog;
    }

    @Override
    public final void onClick(View view) {
        StickerDetailDialog stickerDetailDialog = this.dialog;
        StickerCallbacks stickerCallbacks = stickerDetailDialog.callbacks;
        if (stickerCallbacks != null) {
            Function1 callback = stickerCallbacks.onAction;
            if (callback != null) {
                StickerModel stickerModel = stickerDetailDialog.stickerModel;
                // If a callback is present but stickerModel was never set, this throws
                // UninitializedPropertyAccessException naming stickerModel, and no event is
                // logged.
                if (stickerModel == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("stickerModel");
                    throw null;
                }
                callback.invoke(stickerModel);
            }
        }
        // The event is logged even when callbacks or onAction is null; requireContext throws
        // IllegalStateException if the dialog has no context.
        Context requireContext = stickerDetailDialog.requireContext();
        MobclickAgent.onEvent(requireContext, "single_click");
    }
}
