/*
 * Pushes each new sticker list to the pack edit adapter, wrapping every sticker in a Wrapper. It
 * shows the add-sticker item only while the list is below the adapter's maximum size.
 */
package app.sticker.edit;

import androidx.lifecycle.Observer;

import app.sticker.edit2.StickerEditPages;

import com.rallevex.sticker.edit.packedit.StickerEditActivity;
import com.rallevex.sticker.model.StickerModel;

import ui.list.Wrapper;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class StickerListObserver implements Observer<List<? extends StickerModel>> {
    public final StickerEditActivity activity;

    public StickerListObserver(StickerEditActivity stickerEditActivity) {
        this.activity = stickerEditActivity;
    }

    @Override
    public final void onChanged(List<? extends StickerModel> list) {
        int defaultIndex = StickerEditActivity.defaultIndex;
        StickerEditActivity stickerEditActivity = this.activity;
        Intrinsics.checkNotNullParameter(stickerEditActivity, "this$0");
        StickerEditPages stickerAdapter = stickerEditActivity.stickerAdapter;
        // Throws if the activity's adapter has not been set yet, so this observer must be
        // registered after stickerAdapter is created.
        if (stickerAdapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("stickerAdapter");
            throw null;
        } else {
            Intrinsics.checkNotNullExpressionValue(list, "it");
            Intrinsics.checkNotNullParameter(list, "stickers");
            StickerPackAdapter packEditAdapter = stickerAdapter.getPackEditAdapter();
            int capacity = list.size();
            ArrayList arrayList = new ArrayList(capacity);

            for (Object obj : list) {
                arrayList.add(new Wrapper(obj));
            }

            // The commit callback marks item 0 as changed once the diff has been applied.
            packEditAdapter.submitList(arrayList, new NotifyItemRunnable(packEditAdapter));
            // If the maximum were 30, a list of 29 would keep the add item visible and a list of
            // 30 would hide it.
            if (arrayList.size() < stickerAdapter.getMaxStickers()) {
                stickerAdapter.getAddStickerAdapter().setVisible(true);
            } else {
                stickerAdapter.getAddStickerAdapter().setVisible(false);
            }
        }
    }
}
