package app.sticker.edit.panel;

import android.view.View;

import k.q.c.k_2;

public final class BrushColorListener implements View.OnClickListener {
    public final BrushPanelFragment owner;

    @Override
    public final void onClick(View view) {
        BrushPanelFragment fragment = this.owner;
        k_2.f(fragment, "this$0");
        // Only sends action 4 under "brush"; unlike BrushClickListener, the panel is not
        // dismissed.
        e.a.b.a.a.d0(fragment, "brush", e.a.b.a.a.f(new k.f_2[]{new k.f_2<>("action", 4)}));
    }

    public BrushColorListener(BrushPanelFragment brushPanelFragment) {
        this.owner = brushPanelFragment;
    }
}
