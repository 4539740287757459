/*
 * Advances a StyledItem's style when its row is clicked and sets the matching icon on the item. It
 * then passes the new style to the adapter's callback and asks the adapter to rebind the row at
 * the position captured at construction. The item itself is read from the holder's current binding
 * adapter position.
 */
package app.sticker.edit.listener;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;

import androidx.recyclerview.widget.RecyclerView;

import app.sticker.overlay.StyledItem;
import ui.list.BindingViewHolder;
import ui.list.Wrapper;

import com.rallevex.sticker.R;

public final class ModeToggleClickListener implements View.OnClickListener {
    public final IntClickAdapter adapter;
    public final BindingViewHolder holder;
    public final int position;

    @Override
    public final void onClick(View view) {
        IntClickAdapter intClickAdapter = this.adapter;
        RecyclerView.ViewHolder viewHolder = this.holder;
        int position = this.position;
        Intrinsics.checkNotNullParameter(intClickAdapter, "this$0");
        Intrinsics.checkNotNullParameter(viewHolder, "$holder");
        StyledItem styledItem = (StyledItem) ((Wrapper) intClickAdapter.getCurrentList().get(viewHolder.getBindingAdapterPosition())).getValue();
        int style = styledItem.style;
        // Cycle the style 0 -> 1 -> 2 -> 0 together with its icon
        int newStyle = 1;
        int iconRes;
        if (style != 0) {
            if (style != 1) {
                newStyle = 0;
                iconRes = R.drawable.style_fill;
            } else {
                newStyle = 2;
                iconRes = R.drawable.style_stroke_fill;
            }
        } else {
            iconRes = R.drawable.style_stroke;
        }
        styledItem.style = newStyle;
        styledItem.setSize(iconRes);
        // The callback receives the new style, not the old one.
        intClickAdapter.getCallback().invoke(newStyle);
        intClickAdapter.notifyItemChanged(position);
    }

    public ModeToggleClickListener(IntClickAdapter intClickAdapter, BindingViewHolder bindingViewHolder, int position) {
        this.adapter = intClickAdapter;
        this.holder = bindingViewHolder;
        this.position = position;
    }
}
