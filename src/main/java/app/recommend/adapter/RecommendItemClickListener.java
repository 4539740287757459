package app.recommend.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import ui.list.BindingViewHolder;

import k.q.b.l_2;
import k.q.c.k_2;

/**
 * Click listener that reports the holder's item through the adapter's onItemClick.
 */
public final class RecommendItemClickListener implements View.OnClickListener {
    public final StickerPackAdapter owner;
    public final BindingViewHolder holder;

    @Override
    public final void onClick(View view) {
        StickerPackAdapter stickerPackAdapter = owner;
        RecyclerView.b0 viewHolder = holder;
        k_2.f(stickerPackAdapter, "this$0");
        k_2.f(viewHolder, "$holder");
        l_2 callback = stickerPackAdapter.onItemClick;
        // The item is looked up through the holder at click time, not stored in this listener.
        Object item = stickerPackAdapter.c(viewHolder.f());
        k_2.e(item, "getItem(holder.bindingAdapterPosition)");
        // onItemClick is called with no null check, so it must be set before clicks arrive.
        callback.h(item);
    }

    public RecommendItemClickListener(StickerPackAdapter stickerPackAdapter, BindingViewHolder bindingViewHolder) {
        owner = stickerPackAdapter;
        holder = bindingViewHolder;
    }
}
