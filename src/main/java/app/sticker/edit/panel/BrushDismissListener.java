/*
 * Click handler that calls onBackPressed on the owning BrushPanelFragment. Unlike most of the
 * other brush listeners, it posts no fragment result.
 */
package app.sticker.edit.panel;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;

public final class BrushDismissListener implements View.OnClickListener {
    public final BrushPanelFragment owner;

    @Override
    public final void onClick(View view) {
        BrushPanelFragment fragment = this.owner;
        // Fails fast if the captured owner is null.
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        fragment.onBackPressed();
    }

    public BrushDismissListener(BrushPanelFragment brushPanelFragment) {
        this.owner = brushPanelFragment;
    }
}
