/*
 * Click listener that closes the About Us screen by calling finish on its activity; the listener
 * keeps a reference to that activity for as long as it lives.
 */
package app.sticker.background;

import android.app.Activity;
import android.view.View;

import com.rallevex.sticker.ui.activity.AboutUsActivity;

import kotlin.jvm.internal.Intrinsics;

public final class AboutUsBackListener implements View.OnClickListener {
    public final AboutUsActivity activity;

    @Override
    public final void onClick(View view) {
        Activity owner = this.activity;
        int code = AboutUsActivity.defaultCode;
        Intrinsics.checkNotNullParameter(owner, "this$0");
        owner.finish();
    }

    public AboutUsBackListener(AboutUsActivity aboutUsActivity) {
        activity = aboutUsActivity;
    }
}
