package app.sticker.detail;

import com.rallevex.sticker.detail.StickerPackageDetailViewModel;

import l.a.u0;

/**
 * Each emitted pack code yields a new result from e.a.b.a.a.S that runs LoadStickersCoroutine on
 * u0.a.
 */
public final class PackCodeMapper implements d.d.a.c.a {
    public final StickerPackageDetailViewModel viewModel;

    public PackCodeMapper(StickerPackageDetailViewModel stickerPackageDetailViewModel) {
        this.viewModel = stickerPackageDetailViewModel;
    }

    @Override
    public final Object apply(Object obj) {
        StickerPackageDetailViewModel stickerPackageDetailViewModel = this.viewModel;
        String str = (String) obj;
        k.q.c.k_2.f(stickerPackageDetailViewModel, "this$0");
        return e.a.b.a.a.S(u0.a, 0L, new LoadStickersCoroutine(stickerPackageDetailViewModel, null), 2);
    }
}
