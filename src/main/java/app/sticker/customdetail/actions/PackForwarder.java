/*
 * Copies every StickerPackageModel delivered through d to the stored target with j, null included,
 * so unlike LiveDataForwarder a null pack does reach the target.
 */
package app.sticker.customdetail.actions;

import com.rallevex.sticker.model.StickerPackageModel;

public final class PackForwarder implements d.r.e0 {
    public final d.r.b0 liveData;

    public PackForwarder(d.r.b0 liveData) {
        this.liveData = liveData;
    }

    @Override
    public final void d(Object obj) {
        d.r.d0 target = this.liveData;
        StickerPackageModel stickerPackageModel = (StickerPackageModel) obj;
        k.q.c.k_2.f(target, "$livedata");
        target.j(stickerPackageModel);
    }
}
