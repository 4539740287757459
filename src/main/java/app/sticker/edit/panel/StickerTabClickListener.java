/*
 * Click handler bound to one position that passes the value stored at that position to the host
 * TemplatePanel's onItemClick.h. Unlike EmojiCategoryClickListener, it does no selection
 * bookkeeping.
 */
package app.sticker.edit.panel;

import android.view.View;

import k.q.c.k_2;

public final class StickerTabClickListener implements View.OnClickListener {
    public final TemplatePanel host;
    public final int position;

    public StickerTabClickListener(TemplatePanel host, int position) {
        this.host = host;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        TemplatePanel host = this.host;
        int position = this.position;
        k_2.f(host, "this$0");
        host.onItemClick.h(host.a_4.f.get(position).value);
    }
}
