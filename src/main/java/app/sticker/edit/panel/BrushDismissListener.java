package app.sticker.edit.panel;

import android.view.View;

import k.q.c.k_2;

/**
 * Closes the brush panel on click without sending any "brush" action.
 */
public final class BrushDismissListener implements View.OnClickListener {
    public final BrushPanelFragment owner;

    @Override
    public final void onClick(View view) {
        BrushPanelFragment fragment = this.owner;
        k_2.f(fragment, "this$0");
        fragment.close();
    }

    public BrushDismissListener(BrushPanelFragment brushPanelFragment) {
        this.owner = brushPanelFragment;
    }
}
