package app.sticker.edit.panel;

import android.view.View;

import k.q.c.k_2;

public final class BrushClickListener implements View.OnClickListener {
    public final BrushPanelFragment owner;

    @Override
    public final void onClick(View view) {
        BaseFragment fragment = this.owner;
        k_2.f(fragment, "this$0");
        // Sends action 8 under "brush", then dismisses the panel; the action always goes out
        // first.
        e.a.b.a.a.d0(fragment, "brush", e.a.b.a.a.f(new k.f_2[]{new k.f_2<>("action", 8)}));
        fragment.dismissPanel();
    }

    public BrushClickListener(BrushPanelFragment brushPanelFragment) {
        this.owner = brushPanelFragment;
    }
}
