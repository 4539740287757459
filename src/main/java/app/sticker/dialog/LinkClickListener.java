/*
 * Handles the link button of a StickerPackageDialog: it passes the dialog's package model to
 * onPackageSelected when a listener and that callback are set, records a "linK_click" analytics
 * event through MobclickAgent, and dismisses the dialog.
 */
package app.sticker.dialog;

import android.content.Context;
import android.view.View;

import com.rallevex.sticker.model.StickerPackageModel;
import com.umeng.analytics.MobclickAgent;

import kotlin.jvm.internal.Intrinsics;

public final class LinkClickListener implements View.OnClickListener {

    public final StickerPackageDialog dialog;

    public LinkClickListener(StickerPackageDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        StickerPackageDialog dialog = this.dialog;
        Intrinsics.checkNotNullParameter(dialog, "this$0");
        StickerPackageListener stickerPackageListener = dialog.callbacks;
        if (stickerPackageListener != null && stickerPackageListener.onPackageSelected != null) {
            StickerPackageModel stickerPackageModel = dialog.packageModel;
            // With a listener present but no package model, the click throws
            // UninitializedPropertyAccessException, so neither the event nor the dismiss runs.
            if (stickerPackageModel != null) {
                stickerPackageListener.onPackageSelected.invoke(stickerPackageModel);
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("stickerPackageModel");
                throw null;
            }
        }
        // requireContext() throws if the dialog is not attached to a context, which would also
        // skip the dismiss below.
        Context context = dialog.requireContext();
        Intrinsics.checkNotNullExpressionValue(context, "requireContext()");
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter("linK_click", "event");
        MobclickAgent.onEvent(context, "linK_click");
        dialog.dismiss();
    }
}
