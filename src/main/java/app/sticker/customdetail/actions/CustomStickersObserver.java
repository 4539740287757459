package app.sticker.customdetail.actions;

import kotlin.jvm.internal.Intrinsics;
import com.rallevex.sticker.detail.customdetail.CustomStickerDetailActivity;

import ui.list.Wrapper;
import app.sticker.edit2.StickerPageBuilder;

import g.d.b.b.g.a.bu2;

import java.util.ArrayList;
import java.util.List;

/**
 * Pushes a new sticker list into the detail adapter and tells the add-sticker adapter the new
 * size.
 */
public final class CustomStickersObserver implements d.r.e0 {
    public final CustomStickerDetailActivity activity;

    public CustomStickersObserver(CustomStickerDetailActivity customStickerDetailActivity) {
        this.activity = customStickerDetailActivity;
    }

    @Override
    public final void d(Object obj) {
        CustomStickerDetailActivity customStickerDetailActivity = this.activity;
        List list = (List) obj;
        int i = CustomStickerDetailActivity.DEFAULT_FLAG;
        Intrinsics.checkNotNullParameter(customStickerDetailActivity, "this$0");
        StickerPageBuilder adapterWrapper = customStickerDetailActivity.adapterWrapper;
        if (adapterWrapper != null) {
            Intrinsics.checkNotNullExpressionValue(list, "it");
            Intrinsics.checkNotNullParameter(list, "stickers");
            // d(null) runs on the detail adapter before the new list is handed over.
            adapterWrapper.detailAdapter().d(null);
            d.w.a.w detailAdapter = adapterWrapper.detailAdapter();
            List arrayList = new ArrayList(bu2.M(list, 10));
            // Each sticker is wrapped in turn, so the adapter keeps the list's order.
            for (Object sticker : list) {
                arrayList.add(new Wrapper(sticker));
            }
            detailAdapter.a_4.b(arrayList, null);
            // The add-sticker adapter gets true below 30 stickers and false from 30 up. For
            // example, 29 gives true and 30 gives false.
            if (list.size() < 30) {
                adapterWrapper.addStickerAdapter().f(true);
            } else {
                adapterWrapper.addStickerAdapter().f(false);
            }
        } else {
            // A null adapterWrapper always ends in throw null, which raises a
            // NullPointerException.
            Intrinsics.throwUninitializedPropertyAccessException("adapterWrapper");
            throw null;
        }
    }
}
