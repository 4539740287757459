package app.sticker.edit.listener;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.sticker.overlay.FontInfo;
import ui.list.BindingViewHolder;
import ui.list.Wrapper;

/**
 * Keeps a single selected row. A click clears the old selection's flag and redraws it, then marks
 * and reports the clicked item.
 */
public final class SelectItemClickListener implements View.OnClickListener {
    public final SelectableColorAdapter adapter;
    public final BindingViewHolder holder;
    public final int position;

    @Override
    public final void onClick(View view) {
        SelectableColorAdapter selectableColorAdapter = this.adapter;
        RecyclerView.b0 viewHolder = this.holder;
        int position = this.position;
        k.q.c.k_2.f(selectableColorAdapter, "this$0");
        k.q.c.k_2.f(viewHolder, "$holder");
        // Deselect the previously selected item
        if (selectableColorAdapter.selectedPosition != -1) {
            ((FontInfo) ((Wrapper) selectableColorAdapter.c(selectableColorAdapter.selectedPosition)).data).downloaded = false;
            int previous = selectableColorAdapter.previousPosition;
            if (previous != -1) {
                selectableColorAdapter.notifyItemChanged(previous);
            }
        }
        ((FontInfo) ((Wrapper) selectableColorAdapter.c(viewHolder.f())).data).downloaded = true;
        selectableColorAdapter.selectedPosition = viewHolder.f();
        // selectedPosition comes from the holder, while previousPosition is the bound position.
        // The next click clears the first and redraws the second.
        selectableColorAdapter.previousPosition = position;
        ((k.q.b.l_2) selectableColorAdapter.onColorSelected).h(((Wrapper) selectableColorAdapter.c(viewHolder.f())).data);
        selectableColorAdapter.notifyItemChanged(position);
    }

    public SelectItemClickListener(SelectableColorAdapter selectableColorAdapter, BindingViewHolder bindingViewHolder, int position) {
        this.adapter = selectableColorAdapter;
        this.holder = bindingViewHolder;
        this.position = position;
    }
}
