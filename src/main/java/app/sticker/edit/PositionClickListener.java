/*
 * Click listener that reports a fixed item position to the holder config's optional onSelected
 * callback.
 */
package app.sticker.edit;

import android.view.View;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class PositionClickListener implements View.OnClickListener {
    public final StickerViewHolder holder;
    /**
     * Captured when the listener is created, so it does not follow the item if the item later
     * moves in the list.
     */
    public final int position;


    public PositionClickListener(StickerViewHolder holder, int position) {
        this.holder = holder;
        this.position = position;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        StickerViewHolder viewHolder = holder;
        int pos = position;
        Intrinsics.checkNotNullParameter(viewHolder, "this$0");
        Function1 callback = viewHolder.getConfig().getOnSelected();
        // With no onSelected callback set, a click does nothing.
        if (callback != null) {
            callback.invoke(pos);
        }
    }
}
