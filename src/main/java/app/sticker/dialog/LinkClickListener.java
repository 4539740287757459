package app.sticker.dialog;

import android.content.Context;
import android.view.View;

import com.rallevex.sticker.model.StickerPackageModel;
import com.umeng.analytics.MobclickAgent;

import k.q.c.k_2;

/**
 * Handles the link click: tells the package listener which package was chosen, records the
 * "linK_click" event, then dismisses.
 */
public final class LinkClickListener implements View.OnClickListener {

    public final StickerPackageDialog dialog;

    public LinkClickListener(StickerPackageDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        StickerPackageDialog dialog = this.dialog;
        k_2.f(dialog, "this$0");
        StickerPackageListener stickerPackageListener = dialog.callbacks;
        if (stickerPackageListener != null && stickerPackageListener.onPackageSelected != null) {
            StickerPackageModel stickerPackageModel = dialog.packageModel;
            if (stickerPackageModel != null) {
                stickerPackageListener.onPackageSelected.h(stickerPackageModel);
            } else {
                k_2.m("stickerPackageModel");
                throw null;
            }
        }
        Context context = dialog.requireContext();
        k_2.e(context, "requireContext()");
        k_2.f(context, "context");
        k_2.f("linK_click", "event");
        MobclickAgent.onEvent(context, "linK_click");
        dialog.dismiss();
    }
}
