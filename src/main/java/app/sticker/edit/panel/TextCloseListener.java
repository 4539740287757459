package app.sticker.edit.panel;

import android.view.View;

import k.q.c.k_2;

/**
 * Closes the text panel on click; no "text" action is sent.
 */
public final class TextCloseListener implements View.OnClickListener {
    public final TextTemplateFragment owner;

    @Override
    public final void onClick(View view) {
        TextTemplateFragment fragment = this.owner;
        k_2.f(fragment, "this$0");
        fragment.close();
    }

    public TextCloseListener(TextTemplateFragment textTemplateFragment) {
        this.owner = textTemplateFragment;
    }
}
