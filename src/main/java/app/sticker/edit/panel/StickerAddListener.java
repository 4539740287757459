package app.sticker.edit.panel;

import android.view.View;

import k.q.c.k_2;

public final class StickerAddListener implements View.OnClickListener {
    public final StickerPanelFragment owner;

    @Override
    public final void onClick(View view) {
        BaseFragment fragment = this.owner;
        k_2.f(fragment, "this$0");
        // Sends action 1 under "sticker", then dismisses the panel; the action always goes out
        // first.
        e.a.b.a.a.d0(fragment, "sticker", e.a.b.a.a.f(new k.f_2[]{new k.f_2<>("action", 1)}));
        fragment.dismissPanel();
    }

    public StickerAddListener(StickerPanelFragment stickerPanelFragment) {
        this.owner = stickerPanelFragment;
    }
}
