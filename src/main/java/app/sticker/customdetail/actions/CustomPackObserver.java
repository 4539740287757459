/*
 * Turns each StickerPackageModel delivered through d into a local sticker list with the view
 * model's buildLocalStickers, and passes the list to the stored target through j. Unlike
 * CustomPackIdObserver, it builds from the delivered pack rather than from the view model's
 * current one.
 */
package app.sticker.customdetail.actions;

import com.rallevex.sticker.detail.customdetail.CustomStickerDetailViewModel;
import com.rallevex.sticker.model.StickerPackageModel;

import g.d.b.b.g.a.bu2;

import java.util.List;

public final class CustomPackObserver implements d.r.e0 {
    public final CustomStickerDetailViewModel viewModel;
    public final d.r.b0 observer;

    public CustomPackObserver(CustomStickerDetailViewModel customStickerDetailViewModel, d.r.b0 observer) {
        this.viewModel = customStickerDetailViewModel;
        this.observer = observer;
    }

    @Override
    public final void d(Object obj) {
        Object stickers;
        CustomStickerDetailViewModel customStickerDetailViewModel = this.viewModel;
        d.r.d0 liveData = this.observer;
        StickerPackageModel stickerPackageModel = (StickerPackageModel) obj;
        k.q.c.k_2.f(customStickerDetailViewModel, "this$0");
        k.q.c.k_2.f(liveData, "$observer");
        // A null pack is skipped entirely, so the target keeps whatever list it last received.
        if (stickerPackageModel != null) {
            // A failure is caught and leaves the stickers unchanged.
            try {
                stickers = customStickerDetailViewModel.buildLocalStickers(stickerPackageModel);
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
}
