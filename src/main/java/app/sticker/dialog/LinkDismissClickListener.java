/*
 * Records the "linK_click" analytics event through MobclickAgent and then dismisses the
 * StickerPackageDialog, without selecting a package.
 */
package app.sticker.dialog;

import android.content.Context;
import android.view.View;

import com.umeng.analytics.MobclickAgent;

import kotlin.jvm.internal.Intrinsics;

public final class LinkDismissClickListener implements View.OnClickListener {

    public final StickerPackageDialog dialog;

    public LinkDismissClickListener(StickerPackageDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        StickerPackageDialog dialog = this.dialog;
        Intrinsics.checkNotNullParameter(dialog, "this$0");
        // requireContext() throws if the dialog is not attached to a context, and then neither the
        // event nor the dismiss below runs.
        Context context = dialog.requireContext();
        Intrinsics.checkNotNullExpressionValue(context, "requireContext()");
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter("linK_click", "event");
        MobclickAgent.onEvent(context, "linK_click");
        dialog.dismiss();
    }
}
