package app.sticker.edit.listener;

import android.view.View;

public final class ItemClickListener implements View.OnClickListener {
    public final IndexClickAdapter adapter;
    public final int position;

    @Override
    public final void onClick(View view) {
        IndexClickAdapter indexClickAdapter = this.adapter;
        int position = this.position;
        k.q.c.k_2.f(indexClickAdapter, "this$0");
        // Reports the item's value, not its position. The position was captured when the listener
        // was built.
        indexClickAdapter.onItemClick.h(Integer.valueOf(indexClickAdapter.source.items.get(position).value));
    }

    public ItemClickListener(IndexClickAdapter indexClickAdapter, int position) {
        this.adapter = indexClickAdapter;
        this.position = position;
    }
}
