package app.sticker.dialog;

import android.content.Context;
import android.view.View;

import com.umeng.analytics.MobclickAgent;

import k.q.c.k_2;

public final class LinkDismissClickListener implements View.OnClickListener {

    public final StickerPackageDialog dialog;

    public LinkDismissClickListener(StickerPackageDialog dialog) {
        this.dialog = dialog;
    }

    /**
     * Records the same "linK_click" event as LinkClickListener and dismisses, but never notifies
     * the package listener.
     */
    @Override
    public final void onClick(View view) {
        StickerPackageDialog dialog = this.dialog;
        k_2.f(dialog, "this$0");
        Context context = dialog.requireContext();
        k_2.e(context, "requireContext()");
        k_2.f(context, "context");
        k_2.f("linK_click", "event");
        MobclickAgent.onEvent(context, "linK_click");
        dialog.dismiss();
    }
}
