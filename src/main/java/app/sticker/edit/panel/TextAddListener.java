/*
 * Click handler that posts action code 4 under the "text" result key, then calls showPanel on the
 * owning TextTemplateFragment.
 */
package app.sticker.edit.panel;

import androidx.core.os.BundleKt;
import androidx.fragment.app.FragmentKt;
import kotlin.Pair;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;

public final class TextAddListener implements View.OnClickListener {
    public final TextTemplateFragment owner;

    @Override
    public final void onClick(View view) {
        TextTemplateFragment fragment = this.owner;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        // The result is set before showPanel runs, and the Bundle carries only the "action" int.
        FragmentKt.setFragmentResult(fragment, "text", BundleKt.bundleOf(new Pair[]{new Pair<>("action", 4)}));
        fragment.showPanel();
    }

    public TextAddListener(TextTemplateFragment textTemplateFragment) {
        this.owner = textTemplateFragment;
    }
}
