/*
 * Copies each StickerPackageModel delivered through d to the stored target with j. A null pack is
 * skipped, so the target keeps its last pack; PackForwarder does the same without the null check.
 */
package app.sticker.customdetail.actions;

import com.rallevex.sticker.model.StickerPackageModel;

public final class LiveDataForwarder implements d.r.e0 {
    public final d.r.b0 liveData;

    public LiveDataForwarder(d.r.b0 liveData) {
        this.liveData = liveData;
    }

    @Override
    public final void d(Object obj) {
        d.r.d0 target = this.liveData;
        StickerPackageModel stickerPackageModel = (StickerPackageModel) obj;
        k.q.c.k_2.f(target, "$livedata");
        if (stickerPackageModel != null) {
            target.j(stickerPackageModel);
        }
    }
}
