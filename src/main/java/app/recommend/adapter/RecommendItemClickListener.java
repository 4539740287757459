/*
 * Click handler for a sticker-pack row that looks up the pack bound to the clicked holder and
 * passes it to the adapter's callback.
 */
package app.recommend.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.rallevex.sticker.model.StickerPackageModel;

import ui.list.BindingViewHolder;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class RecommendItemClickListener implements View.OnClickListener {
    public final StickerPackAdapter owner;
    public final BindingViewHolder holder;

    @Override
    public final void onClick(View view) {
        StickerPackAdapter stickerPackAdapter = owner;
        RecyclerView.ViewHolder viewHolder = holder;
        Intrinsics.checkNotNullParameter(stickerPackAdapter, "this$0");
        Intrinsics.checkNotNullParameter(viewHolder, "$holder");
        Function1<StickerPackageModel, Unit> callback = stickerPackAdapter.getCallback();
        // The position is read at click time, not bind time, so the pack reflects the adapter's
        // current list; the holder must still be bound, since a position of -1 is out of range for
        // get.
        StickerPackageModel item = stickerPackAdapter.getCurrentList().get(viewHolder.getBindingAdapterPosition());
        Intrinsics.checkNotNullExpressionValue(item, "getItem(holder.bindingAdapterPosition)");
        // The callback is called with no null check, so it must be set before clicks arrive.
        callback.invoke(item);
    }

    public RecommendItemClickListener(StickerPackAdapter stickerPackAdapter, BindingViewHolder bindingViewHolder) {
        owner = stickerPackAdapter;
        holder = bindingViewHolder;
    }
}
