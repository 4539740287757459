/*
 * Click listener for a sticker item. It forwards the wrapped value and the holder's current
 * adapter position to the config's onClick callback.
 */
package app.sticker.edit;

import android.view.View;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import ui.list.Wrapper;

public final class StickerItemClickListener implements View.OnClickListener {
    public final Wrapper item;
    public final StickerViewHolder holder;

    public StickerItemClickListener(StickerViewHolder holder, Wrapper item) {
        this.holder = holder;
        this.item = item;

    }

    @Override // android.view.View.OnClickListener
    public void onClick (View view) {
        StickerViewHolder viewHolder = holder;
        Intrinsics.checkNotNullParameter(viewHolder, "this$0");
        Intrinsics.checkNotNullParameter(item, "$data");
        // The callback is optional. With no onClick set, a tap does nothing.
        Function2 callback = viewHolder.getConfig().getOnClick();
        if (callback != null) {
            // The position is read at click time, so it reflects moves made after binding. It can
            // be RecyclerView.NO_POSITION (-1) while the item is being removed.
            callback.invoke(item.getValue(), viewHolder.getBindingAdapterPosition());
        }
    }
}
