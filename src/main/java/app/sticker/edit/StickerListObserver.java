package app.sticker.edit;

import app.sticker.adapter.StickerAdapter;

import com.rallevex.sticker.edit.packedit.StickerEditActivity;
import com.rallevex.sticker.model.StickerModel;

import d.r.e0;

import ui.list.Wrapper;

import g.d.b.b.g.a.bu2;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

/**
 * Pushes the edited pack's sticker list into the adapter and shows or hides the add-sticker tile.
 */
public final class StickerListObserver implements e0<List<? extends StickerModel>> {
    public final StickerEditActivity activity;

    public StickerListObserver(StickerEditActivity stickerEditActivity) {
        this.activity = stickerEditActivity;
    }

    @Override // d.r.e0
    public final void d(List<? extends StickerModel> list) {
        int defaultIndex = StickerEditActivity.defaultIndex;
        StickerEditActivity stickerEditActivity = this.activity;
        Intrinsics.checkNotNullParameter(stickerEditActivity, "this$0");
        StickerAdapter stickerAdapter = stickerEditActivity.adapterWrapper;
        // The adapter is assigned later in the activity. A list emitted before that throws instead
        // of being dropped.
        if (stickerAdapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("adapterWrapper");
            throw null;
        } else {
            Intrinsics.checkNotNullExpressionValue(list, "it");
            Intrinsics.checkNotNullParameter(list, "stickers");
            StickerPackAdapter packEditAdapter = stickerAdapter.packEditAdapter();
            int capacity = bu2.M(list, 10);
            ArrayList arrayList = new ArrayList(capacity);

            // Each model is boxed in a Wrapper, because that is the item type the pack adapter's
            // list holds.
            for (Object obj : list) {
                arrayList.add(new Wrapper(obj));
            }

            // Once this list is applied, NotifyItemRunnable rebinds row 0.
            packEditAdapter.differ.b(arrayList, new NotifyItemRunnable(packEditAdapter));
            // The add tile stays visible only below the limit. With maxStickers 30, 29 items show
            // it and 30 hide it.
            if (stickerAdapter.packEditAdapter().getItemCount() < stickerAdapter.maxStickers) {
                stickerAdapter.addStickerAdapter().setVisible(true);
            } else {
                stickerAdapter.addStickerAdapter().setVisible(false);
            }
        }
    }
}
