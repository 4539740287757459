package app.sticker.edit.panel;

import androidx.core.os.BundleKt;
import androidx.fragment.app.FragmentKt;
import kotlin.Pair;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;

public final class BrushStyleListener implements View.OnClickListener {
    public final BrushPanelFragment owner;

    @Override
    public final void onClick(View view) {
        BrushPanelFragment fragment = this.owner;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        // Only sends action 5 under "brush"; unlike BrushClickListener, the panel is not
        // dismissed.
        FragmentKt.setFragmentResult(fragment, "brush", BundleKt.bundleOf(new Pair[]{new Pair<>("action", 5)}));
    }

    public BrushStyleListener(BrushPanelFragment brushPanelFragment) {
        this.owner = brushPanelFragment;
    }
}
