/*
 * Turns a StickerPackageModel into the repository's collected-state LiveData for the pack's code.
 * distinctUntilChanged filters it, so observers see only real changes: emissions true, true, false
 * reach them as true, then false.
 */
package app.sticker.detail;

import kotlin.jvm.internal.Intrinsics;
import androidx.arch.core.util.Function;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Transformations;

import com.rallevex.sticker.detail.StickerPackageDetailViewModel;
import com.rallevex.sticker.model.StickerPackageModel;

public final class CollectedStateMapper implements Function<StickerPackageModel, LiveData<Boolean>> {
    public final StickerPackageDetailViewModel viewModel;

    public CollectedStateMapper(StickerPackageDetailViewModel stickerPackageDetailViewModel) {
        this.viewModel = stickerPackageDetailViewModel;
    }

    @Override
    public final LiveData<Boolean> apply(StickerPackageModel obj) {
        StickerPackageDetailViewModel stickerPackageDetailViewModel = this.viewModel;
        StickerPackageModel stickerPackageModel = obj;
        Intrinsics.checkNotNullParameter(stickerPackageDetailViewModel, "this$0");
        // A null pack throws NullPointerException at getCode, and every call wraps the
        // repository's LiveData in a new distinct-filtered one rather than reusing an earlier one.
        LiveData<Boolean> v = Transformations.distinctUntilChanged(stickerPackageDetailViewModel.getRepository().getPackCollectedState(stickerPackageModel.getCode()));
        Intrinsics.checkNotNullExpressionValue(v, "Transformations.distinctUntilChanged(this)");
        return v;
    }
}
