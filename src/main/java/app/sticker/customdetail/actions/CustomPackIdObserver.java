/*
 * Rebuilds the local sticker list each time a Long value arrives through d, and hands a usable
 * list to the stored target with j. The stickers are built by buildLocalStickers from the pack the
 * view model holds in pack at the moment of delivery, not from the Long itself.
 */
package app.sticker.customdetail.actions;

import com.rallevex.sticker.detail.customdetail.CustomStickerDetailViewModel;
import com.rallevex.sticker.model.StickerPackageModel;

import g.d.b.b.g.a.bu2;

import java.util.List;

public final class CustomPackIdObserver implements d.r.e0 {
    public final CustomStickerDetailViewModel viewModel;
    public final d.r.b0 observer;

    public CustomPackIdObserver(CustomStickerDetailViewModel customStickerDetailViewModel, d.r.b0 observer) {
        this.viewModel = customStickerDetailViewModel;
        this.observer = observer;
    }

    @Override
    public final void d(Object obj) {
        Object stickers;
        CustomStickerDetailViewModel customStickerDetailViewModel = this.viewModel;
        d.r.d0 liveData = this.observer;
        Long id = (Long) obj;
        k.q.c.k_2.f(customStickerDetailViewModel, "this$0");
        k.q.c.k_2.f(liveData, "$observer");
        // A failure is caught and leaves the stickers unchanged.
        try {
            // The pack is read when the value is delivered, so a later change to pack is not seen
            // until the next delivery; anything thrown in this block lands in the catch below.
            Object pack = customStickerDetailViewModel.pack.d();
            k.q.c.k_2.c(pack);
            k.q.c.k_2.e(pack, "pack.value!!");
            stickers = customStickerDetailViewModel.buildLocalStickers((StickerPackageModel) pack);
        } catch (Throwable th) {
            stickers = bu2.W(th);
        }
        // j runs only for a non-null result that is not a k.g_2.a; any other non-List result
        // throws ClassCastException at this cast.
        List list = (List) (stickers instanceof k.g_2.a ? null : stickers);
        if (list != null) {
            liveData.j(list);
        }
    }
}
