/*
 * Click handler that calls onBackPressed on the owning TextTemplateFragment and posts no result.
 */
package app.sticker.edit.panel;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;

public final class TextCloseListener implements View.OnClickListener {
    public final TextTemplateFragment owner;

    @Override
    public final void onClick(View view) {
        TextTemplateFragment fragment = this.owner;
        // Throws first if the captured owner is null.
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        fragment.onBackPressed();
    }

    public TextCloseListener(TextTemplateFragment textTemplateFragment) {
        this.owner = textTemplateFragment;
    }
}
