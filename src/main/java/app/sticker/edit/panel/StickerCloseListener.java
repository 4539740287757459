/*
 * Click handler that calls onBackPressed on the owning StickerPanelFragment. Unlike
 * StickerAddListener, it posts no result.
 */
package app.sticker.edit.panel;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;

public final class StickerCloseListener implements View.OnClickListener {
    public final StickerPanelFragment owner;

    @Override
    public final void onClick(View view) {
        StickerPanelFragment fragment = this.owner;
        // Fails fast if the captured owner is null.
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        fragment.onBackPressed();
    }

    public StickerCloseListener(StickerPanelFragment stickerPanelFragment) {
        this.owner = stickerPanelFragment;
    }
}
