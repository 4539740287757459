package app.sticker.edit;

import com.rallevex.sticker.edit.packedit.StickerEditViewModel;
import com.rallevex.sticker.model.StickerModel;
import com.rallevex.sticker.model.StickerPackageModel;
import com.rallevex.sticker.ui.App;

import d.r.b0;
import d.r.d0;
import d.r.e0;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

/**
 * Rebuilds the sticker list for the current pack each time the trigger emits. The trigger value
 * itself is not used.
 */
public final class CurrentPackageStickersObserver implements e0<Long> {
    public final b0<List<StickerModel>> liveData;
    public final StickerEditViewModel viewModel;

    public CurrentPackageStickersObserver(StickerEditViewModel stickerEditViewModel, b0<List<StickerModel>> liveData) {
        this.viewModel = stickerEditViewModel;
        this.liveData = liveData;
    }

    @Override // d.r.e0
    public final void d(Long trigger) {
        StickerEditViewModel stickerEditViewModel = viewModel;
        d0<List<StickerModel>> target = liveData;
        Intrinsics.checkNotNullParameter(stickerEditViewModel, "this$0");
        Intrinsics.checkNotNullParameter(target, "$livedata");
        File customDir = new File(((App) stickerEditViewModel.c_4).getExternalFilesDir(null), "custom");
        // Requires packLiveData to hold a pack already. With no value, checkNotNull throws.
        Object pack = stickerEditViewModel.packLiveData.d();
        Intrinsics.checkNotNull(pack);
        File file = new File(customDir, ((StickerPackageModel) pack).getCode());
        String absolutePath = file.getAbsolutePath();
        Object rangeField = k.s.h_2.d;
        // The pack is read again for the count. Both reads must see the same pack for the paths
        // and the count to match.
        Object packForCount = stickerEditViewModel.packLiveData.d();
        Intrinsics.checkNotNull(packForCount);
        int stickerNum = ((StickerPackageModel) packForCount).getStickerNum();
        Iterable arrayList = new ArrayList();
        // Numbering runs from 1 to stickerNum inclusive. Zero stickers give an empty list.
        for (int number = 1; number <= stickerNum; number++) {
            Intrinsics.checkNotNullExpressionValue(absolutePath, "packDir");
            ((ArrayList) arrayList).add(new StickerModel(absolutePath, g.a.b.a.a.Z(number, ".webp"), false, null, null, 28, null));
        }
        target.j((List) arrayList);
    }
}
