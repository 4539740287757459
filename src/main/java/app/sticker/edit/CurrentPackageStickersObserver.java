/*
 * Rebuilds the sticker list for the view model's current pack whenever the trigger changes, and
 * posts it to a mediator live data. The trigger value itself is ignored. The pack code and sticker
 * count are read from the pack live data at call time. Each sticker is a file named by its 1-based
 * number under custom/<code> in the app's external files directory.
 */
package app.sticker.edit;

import com.rallevex.sticker.edit.packedit.StickerEditViewModel;
import com.rallevex.sticker.model.StickerModel;
import com.rallevex.sticker.model.StickerPackageModel;
import com.rallevex.sticker.ui.App;

import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

public final class CurrentPackageStickersObserver implements Observer<Long> {
    public final MediatorLiveData<List<StickerModel>> liveData;
    public final StickerEditViewModel viewModel;

    public CurrentPackageStickersObserver(StickerEditViewModel stickerEditViewModel, MediatorLiveData<List<StickerModel>> liveData) {
        this.viewModel = stickerEditViewModel;
        this.liveData = liveData;
    }

    @Override
    public final void onChanged(Long trigger) {
        StickerEditViewModel stickerEditViewModel = viewModel;
        MutableLiveData<List<StickerModel>> target = liveData;
        Intrinsics.checkNotNullParameter(stickerEditViewModel, "this$0");
        Intrinsics.checkNotNullParameter(target, "$livedata");
        File customDir = new File(((App) stickerEditViewModel.getApplication()).getExternalFilesDir(null), "custom");
        Object pack = stickerEditViewModel.getPackLiveData().getValue();
        // Throws if the pack live data has no value yet, so the trigger must not fire before a
        // pack is loaded.
        Intrinsics.checkNotNull(pack);
        File file = new File(customDir, ((StickerPackageModel) pack).getCode());
        String absolutePath = file.getAbsolutePath();
        Object packForCount = stickerEditViewModel.getPackLiveData().getValue();
        Intrinsics.checkNotNull(packForCount);
        int stickerNum = ((StickerPackageModel) packForCount).getStickerNum();
        Iterable arrayList = new ArrayList();
        // Numbers run from 1 to stickerNum inclusive. With stickerNum 3 the names are 1.webp,
        // 2.webp and 3.webp, and with 0 the posted list is empty.
        for (int number = 1; number <= stickerNum; number++) {
            Intrinsics.checkNotNullExpressionValue(absolutePath, "packDir");
            ((ArrayList) arrayList).add(new StickerModel(absolutePath, number + ".webp", false, "", CollectionsKt.emptyList()));
        }
        target.postValue((List) arrayList);
    }
}
