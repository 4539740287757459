/*
 * Commit callback passed to the pack adapter's submitList. Once the new list is applied, it marks
 * the first item as changed so that item is rebound.
 */
package app.sticker.edit;

import kotlin.jvm.internal.Intrinsics;

public final class NotifyItemRunnable implements Runnable {
    public final StickerPackAdapter adapter;

    public NotifyItemRunnable(StickerPackAdapter stickerPackAdapter) {
        this.adapter = stickerPackAdapter;
    }

    @Override // java.lang.Runnable
    public final void run() {
        StickerPackAdapter stickerPackAdapter = this.adapter;
        Intrinsics.checkNotNullParameter(stickerPackAdapter, "this$0");
        stickerPackAdapter.notifyItemChanged(0);
    }
}
