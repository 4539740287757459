/*
 * Shows the activity's overlay while the listened view has focus and hides it when focus leaves.
 */
package app.sticker.edit;

import android.view.View;

import com.rallevex.sticker.edit.packedit.StickerEditActivity;

import kotlin.jvm.internal.Intrinsics;

public final class SearchFocusListener implements View.OnFocusChangeListener {
    public final StickerEditActivity activity;

    public SearchFocusListener(StickerEditActivity stickerEditActivity) {
        this.activity = stickerEditActivity;
    }

    @Override // android.view.View.OnFocusChangeListener
    public final void onFocusChange(View view, boolean hasFocus) {
        int defaultIndex = StickerEditActivity.defaultIndex;
        StickerEditActivity stickerEditActivity = this.activity;
        Intrinsics.checkNotNullParameter(stickerEditActivity, "this$0");
        if (hasFocus) {
            stickerEditActivity.getBinding().overlay.setVisibility(View.VISIBLE);
        } else {
            // GONE rather than INVISIBLE, so the hidden overlay takes no space in the layout.
            stickerEditActivity.getBinding().overlay.setVisibility(View.GONE);
        }

    }
}
