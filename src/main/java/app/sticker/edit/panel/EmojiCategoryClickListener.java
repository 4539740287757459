/*
 * Click handler bound to one adapter position that makes that row the single selected
 * TextTemplate. It clears the old item's selected flag, sets the new one, redraws both rows,
 * stores the position and passes the item's value to onItemClick.h.
 */
package app.sticker.edit.panel;

import android.view.View;

import app.common.ListItem;
import app.sticker.overlay.TextTemplate;

public final class EmojiCategoryClickListener implements View.OnClickListener {
    public final TextTemplateAdapter adapter;
    public final int position;

    @Override
    public final void onClick(View view) {
        TextTemplateAdapter textTemplateAdapter = this.adapter;
        int position = this.position;
        // getClass on a null adapter throws here, before any state is touched.
        textTemplateAdapter.getClass();
        int current = textTemplateAdapter.selectedPosition;
        // Clicking the row that is already selected does nothing. A selectedPosition of -1 means
        // none is selected, so only the new row is changed. Example: with 2 selected, a click on 5
        // clears item 2, sets item 5, redraws rows 2 and 5, then stores 5.
        if (current != position) {
            if (current != -1) {
                ListItem modelWrapper = (ListItem) textTemplateAdapter.c(current);
                ((TextTemplate) modelWrapper.value).selected = false;
            }
            ((TextTemplate) textTemplateAdapter.a_4.f.get(position).value).selected = true;
            current = textTemplateAdapter.selectedPosition;
            if (current != -1) {
                textTemplateAdapter.notifyItemChanged(current);
            }
            textTemplateAdapter.notifyItemChanged(position);
            textTemplateAdapter.selectedPosition = position;
            textTemplateAdapter.onItemClick.h(textTemplateAdapter.a_4.f.get(position).value);
        }
    }

    public EmojiCategoryClickListener(TextTemplateAdapter textTemplateAdapter, int position) {
        this.adapter = textTemplateAdapter;
        this.position = position;
    }
}
