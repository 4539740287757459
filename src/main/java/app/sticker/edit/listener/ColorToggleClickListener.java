/*
 * Flips a ToggleItem in a RecyclerView list between enabled and disabled when its row is clicked.
 * It also swaps the item's icon to match, passes a color value to the adapter's callback and asks
 * the adapter to rebind the row. The item is found from the holder's current binding adapter
 * position, but the row refresh uses the position captured when the listener was built.
 */
package app.sticker.edit.listener;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;

import androidx.recyclerview.widget.RecyclerView;

import app.sticker.overlay.ToggleItem;
import ui.list.BindingViewHolder;
import ui.list.Wrapper;

import com.rallevex.sticker.R;

public final class ColorToggleClickListener implements View.OnClickListener {
    public final PositionClickAdapter adapter;
    public final BindingViewHolder holder;
    public final int position;

    @Override
    public final void onClick(View view) {
        PositionClickAdapter positionClickAdapter = this.adapter;
        RecyclerView.ViewHolder viewHolder = this.holder;
        int position = this.position;
        Intrinsics.checkNotNullParameter(positionClickAdapter, "this$0");
        Intrinsics.checkNotNullParameter(viewHolder, "$holder");
        // The list entry is a Wrapper whose value is cast to ToggleItem, so a value of any other
        // type throws ClassCastException here.
        Object obj = ((Wrapper) positionClickAdapter.getCurrentList().get(viewHolder.getBindingAdapterPosition())).getValue();
        if (((ToggleItem) obj).enabled) {
            ((ToggleItem) obj).enabled = false;
            ((ToggleItem) obj).setSize(R.drawable.ic_round_palette);
            positionClickAdapter.getCallback().invoke(0);
        } else {
            ((ToggleItem) obj).enabled = true;
            ((ToggleItem) obj).setSize(2131623947);
            positionClickAdapter.getCallback().invoke(-16777216);
        }
        positionClickAdapter.notifyItemChanged(position);
    }

    public ColorToggleClickListener(PositionClickAdapter positionClickAdapter, BindingViewHolder bindingViewHolder, int position) {
        this.adapter = positionClickAdapter;
        this.holder = bindingViewHolder;
        this.position = position;
    }
}
