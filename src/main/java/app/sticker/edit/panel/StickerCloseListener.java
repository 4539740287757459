package app.sticker.edit.panel;

import android.view.View;

import k.q.c.k_2;

/**
 * Closes the sticker panel on click; no "sticker" action is sent.
 */
public final class StickerCloseListener implements View.OnClickListener {
    public final StickerPanelFragment owner;

    @Override
    public final void onClick(View view) {
        StickerPanelFragment fragment = this.owner;
        k_2.f(fragment, "this$0");
        fragment.close();
    }

    public StickerCloseListener(StickerPanelFragment stickerPanelFragment) {
        this.owner = stickerPanelFragment;
    }
}
