/*
 * Click handler for the brush panel that posts action code 8 under the "brush" result key, then
 * calls showPanel on the owning BrushPanelFragment.
 */
package app.sticker.edit.panel;

import androidx.core.os.BundleKt;
import androidx.fragment.app.FragmentKt;
import kotlin.Pair;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;

public final class BrushClickListener implements View.OnClickListener {
    public final BrushPanelFragment owner;

    @Override
    public final void onClick(View view) {
        BrushPanelFragment fragment = this.owner;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        // The Bundle holds only the "action" int. Unlike the colour, style and reset listeners,
        // this one also calls showPanel after posting.
        FragmentKt.setFragmentResult(fragment, "brush", BundleKt.bundleOf(new Pair[]{new Pair<>("action", 8)}));
        fragment.showPanel();
    }

    public BrushClickListener(BrushPanelFragment brushPanelFragment) {
        this.owner = brushPanelFragment;
    }
}
