/*
 * On a row click, passes the Integer held by the list entry at the position captured at
 * construction to the adapter's callback.
 */
package app.sticker.edit.listener;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;

public final class ItemClickListener implements View.OnClickListener {
    public final IndexClickAdapter adapter;
    public final int position;

    @Override
    public final void onClick(View view) {
        IndexClickAdapter indexClickAdapter = this.adapter;
        int position = this.position;
        Intrinsics.checkNotNullParameter(indexClickAdapter, "this$0");
        // The entry's value is cast to Integer, so a value of another type throws
        // ClassCastException.
        indexClickAdapter.getCallback().invoke((Integer) indexClickAdapter.getCurrentList().get(position).getValue());
    }

    public ItemClickListener(IndexClickAdapter indexClickAdapter, int position) {
        this.adapter = indexClickAdapter;
        this.position = position;
    }
}
