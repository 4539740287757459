/*
 * Gives the detail view model a LiveData of StickerModel lists for each pack code. The loading is
 * left to loadStickers, which receives the builder's coroutine scope and the view model.
 */
package app.sticker.detail;

import kotlin.jvm.internal.Intrinsics;
import com.rallevex.sticker.detail.StickerPackageDetailViewModel;

import androidx.arch.core.util.Function;
import androidx.lifecycle.CoroutineLiveDataKt;
import androidx.lifecycle.LiveData;

import com.rallevex.sticker.model.StickerModel;

import java.util.List;

import kotlinx.coroutines.Dispatchers;

/**
 * Each emitted pack code yields a new liveData block that runs loadStickers on
 * Dispatchers.Default.
 */
public final class PackCodeMapper implements Function<String, LiveData<List<StickerModel>>> {
    public final StickerPackageDetailViewModel viewModel;

    public PackCodeMapper(StickerPackageDetailViewModel stickerPackageDetailViewModel) {
        this.viewModel = stickerPackageDetailViewModel;
    }

    @Override
    public final LiveData<List<StickerModel>> apply(String obj) {
        StickerPackageDetailViewModel stickerPackageDetailViewModel = this.viewModel;
        String str = obj;
        Intrinsics.checkNotNullParameter(stickerPackageDetailViewModel, "this$0");
        // The 5000 ms timeout keeps the block running for that long after the last active observer
        // leaves before it is cancelled, so a short gap without observers does not restart the
        // loading.
        return CoroutineLiveDataKt.<List<StickerModel>>liveData(Dispatchers.getDefault(), 5000L,
                (scope, continuation) -> LoadStickersCoroutineKt.loadStickers(scope, stickerPackageDetailViewModel, continuation));
    }
}
