/*
 * Click handler that posts action code 1 under the "sticker" result key, then calls showPanel on
 * the owning StickerPanelFragment.
 */
package app.sticker.edit.panel;

import androidx.core.os.BundleKt;
import androidx.fragment.app.FragmentKt;
import kotlin.Pair;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;

public final class StickerAddListener implements View.OnClickListener {
    public final StickerPanelFragment owner;

    @Override
    public final void onClick(View view) {
        StickerPanelFragment fragment = this.owner;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        // The Bundle holds only "action". The chosen emoji itself is sent separately by
        // StickerResultListener as action 2.
        FragmentKt.setFragmentResult(fragment, "sticker", BundleKt.bundleOf(new Pair[]{new Pair<>("action", 1)}));
        fragment.showPanel();
    }

    public StickerAddListener(StickerPanelFragment stickerPanelFragment) {
        this.owner = stickerPanelFragment;
    }
}
