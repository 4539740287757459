package app.sticker.edit.panel;

import android.view.View;

import k.q.c.k_2;

public final class TextAddListener implements View.OnClickListener {
    public final TextTemplateFragment owner;

    @Override
    public final void onClick(View view) {
        BaseFragment fragment = this.owner;
        k_2.f(fragment, "this$0");
        // Sends action 4 under "text", then dismisses the panel; the action always goes out first.
        e.a.b.a.a.d0(fragment, "text", e.a.b.a.a.f(new k.f_2[]{new k.f_2<>("action", 4)}));
        fragment.dismissPanel();
    }

    public TextAddListener(TextTemplateFragment textTemplateFragment) {
        this.owner = textTemplateFragment;
    }
}
