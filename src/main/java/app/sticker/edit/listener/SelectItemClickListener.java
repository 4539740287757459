/*
 * Keeps a single selection in a list of FontInfo items. The downloaded flag marks the selected
 * item, and the adapter's selectedPosition and previousPosition track it, with -1 meaning none. A
 * click unmarks the old item and rebinds its row, marks the clicked item, and records both
 * positions. It then passes the FontInfo to the adapter's callback and rebinds the clicked row.
 */
package app.sticker.edit.listener;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;

import androidx.recyclerview.widget.RecyclerView;

import app.sticker.overlay.FontInfo;
import ui.list.BindingViewHolder;
import ui.list.Wrapper;

public final class SelectItemClickListener implements View.OnClickListener {
    public final SelectableColorAdapter adapter;
    public final BindingViewHolder holder;
    public final int position;

    @Override
    public final void onClick(View view) {
        SelectableColorAdapter selectableColorAdapter = this.adapter;
        RecyclerView.ViewHolder viewHolder = this.holder;
        int position = this.position;
        Intrinsics.checkNotNullParameter(selectableColorAdapter, "this$0");
        Intrinsics.checkNotNullParameter(viewHolder, "$holder");
        // Deselect the previously selected item
        if (selectableColorAdapter.selectedPosition != -1) {
            ((FontInfo) selectableColorAdapter.getCurrentList().get(selectableColorAdapter.selectedPosition).getValue()).downloaded = false;
            // The flag is cleared through selectedPosition, but the old row is redrawn through
            // previousPosition, the bind-time position stored by the last click. After row 2 is
            // selected, clicking row 5 clears item 2, rebinds row 2, marks item 5 and stores 5 in
            // both fields.
            int previous = selectableColorAdapter.previousPosition;
            if (previous != -1) {
                selectableColorAdapter.notifyItemChanged(previous);
            }
        }
        ((FontInfo) selectableColorAdapter.getCurrentList().get(viewHolder.getBindingAdapterPosition()).getValue()).downloaded = true;
        selectableColorAdapter.selectedPosition = viewHolder.getBindingAdapterPosition();
        selectableColorAdapter.previousPosition = position;
        selectableColorAdapter.getCallback().invoke(selectableColorAdapter.getCurrentList().get(viewHolder.getBindingAdapterPosition()).getValue());
        selectableColorAdapter.notifyItemChanged(position);
    }

    public SelectItemClickListener(SelectableColorAdapter selectableColorAdapter, BindingViewHolder bindingViewHolder, int position) {
        this.adapter = selectableColorAdapter;
        this.holder = bindingViewHolder;
        this.position = position;
    }
}
