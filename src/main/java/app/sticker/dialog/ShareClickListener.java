/*
 * Records a "share_click" analytics event through MobclickAgent for a ShareDialog click, then
 * dismisses the dialog.
 */
package app.sticker.dialog;

import android.content.Context;
import android.view.View;

import com.umeng.analytics.MobclickAgent;

import kotlin.jvm.internal.Intrinsics;

public final class ShareClickListener implements View.OnClickListener {

    public final ShareDialog dialog;

    public ShareClickListener(ShareDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        ShareDialog dialog = this.dialog;
        Intrinsics.checkNotNullParameter(dialog, "this$0");
        // requireContext() throws when the dialog is detached, which skips both the event and the
        // dismiss.
        Context context = dialog.requireContext();
        Intrinsics.checkNotNullExpressionValue(context, "requireContext()");
        // These checks guard the arguments handed to MobclickAgent.onEvent; the literal event name
        // can never fail them.
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter("share_click", "event");
        MobclickAgent.onEvent(context, "share_click");
        dialog.dismiss();
    }
}
