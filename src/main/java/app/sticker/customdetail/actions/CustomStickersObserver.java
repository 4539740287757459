/*
 * Pushes each new sticker list into the activity's StickerPageBuilder. The detail adapter is
 * cleared, then receives the stickers wrapped one by one. The add-sticker adapter is shown or
 * hidden by the list's size. The activity's adapterWrapper has to be assigned before the first
 * emission.
 */
package app.sticker.customdetail.actions;

import kotlin.jvm.internal.Intrinsics;
import com.rallevex.sticker.detail.customdetail.CustomStickerDetailActivity;

import ui.list.Wrapper;
import app.sticker.adapter.sticker.StickerAdapter;
import app.sticker.edit2.StickerPageBuilder;

import androidx.lifecycle.Observer;

import com.rallevex.sticker.model.StickerModel;

import kotlin.collections.CollectionsKt;

import java.util.ArrayList;
import java.util.List;

public final class CustomStickersObserver implements Observer<List<StickerModel>> {
    public final CustomStickerDetailActivity activity;

    public CustomStickersObserver(CustomStickerDetailActivity customStickerDetailActivity) {
        this.activity = customStickerDetailActivity;
    }

    @Override
    public final void onChanged(List<StickerModel> obj) {
        CustomStickerDetailActivity customStickerDetailActivity = this.activity;
        List<StickerModel> list = obj;
        int i = CustomStickerDetailActivity.DEFAULT_FLAG;
        Intrinsics.checkNotNullParameter(customStickerDetailActivity, "this$0");
        StickerPageBuilder adapterWrapper = customStickerDetailActivity.adapterWrapper;
        if (adapterWrapper != null) {
            // A null list throws here, before either adapter is touched.
            Intrinsics.checkNotNullExpressionValue(list, "it");
            Intrinsics.checkNotNullParameter(list, "stickers");
            // submitList(null) runs on the detail adapter before the new list is handed over.
            adapterWrapper.getDetailAdapter().submitList(null);
            StickerAdapter detailAdapter = adapterWrapper.getDetailAdapter();
            // collectionSizeOrDefault returns the list's own size for a Collection, so the
            // ArrayList starts at exactly the sticker count; the 10 applies only to a
            // non-Collection iterable.
            List<Wrapper<StickerModel>> arrayList = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(list, 10));
            for (StickerModel sticker : list) {
                arrayList.add(new Wrapper<>(sticker));
            }
            detailAdapter.submitList(arrayList, null);
            // Visibility flips at 30: an empty list or 29 stickers keeps the add-sticker adapter
            // visible, while 30 or more hides it.
            if (list.size() < 30) {
                adapterWrapper.getAddStickerAdapter().setVisible(true);
            } else {
                adapterWrapper.getAddStickerAdapter().setVisible(false);
            }
        } else {
            // An unassigned adapterWrapper throws inside this call, so the throw null after it is
            // never reached.
            Intrinsics.throwUninitializedPropertyAccessException("adapterWrapper");
            throw null;
        }
    }
}
