package app.sticker.detail;

import androidx.lifecycle.LiveData;

import com.rallevex.sticker.detail.StickerPackageDetailViewModel;
import com.rallevex.sticker.model.StickerPackageModel;

public final class CollectedStateMapper implements d.d.a.c.a {
    public final StickerPackageDetailViewModel viewModel;

    public CollectedStateMapper(StickerPackageDetailViewModel stickerPackageDetailViewModel) {
        this.viewModel = stickerPackageDetailViewModel;
    }

    @Override
    public final Object apply(Object obj) {
        StickerPackageDetailViewModel stickerPackageDetailViewModel = this.viewModel;
        StickerPackageModel stickerPackageModel = (StickerPackageModel) obj;
        k.q.c.k_2.f(stickerPackageDetailViewModel, "this$0");
        // Each new pack switches to the repository's collected-state stream for its code. The pack
        // must not be null because getCode is called on it.
        LiveData v = e.a.b.a.a.v(stickerPackageDetailViewModel.repository.getPackCollectedState(stickerPackageModel.getCode()));
        k.q.c.k_2.e(v, "Transformations.distinctUntilChanged(this)");
        return v;
    }
}
