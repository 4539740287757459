/*
 * Builds the sticker list for a pack each time the observed pack changes and posts it to a
 * mediator live data. A null pack is skipped, so the previously posted list stays in place. It
 * reads the code and the count from the pack it is given, not from the view model's live data.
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

public final class PackageStickersObserver implements Observer<StickerPackageModel> {
    public final MediatorLiveData<List<StickerModel>> liveData;
    public final StickerEditViewModel viewModel;

    public PackageStickersObserver(StickerEditViewModel stickerEditViewModel, MediatorLiveData<List<StickerModel>> liveData) {
        this.viewModel = stickerEditViewModel;
        this.liveData = liveData;
    }

    @Override
    public final void onChanged(StickerPackageModel stickerPackageModel) {
        StickerEditViewModel stickerEditViewModel = viewModel;
        MutableLiveData<List<StickerModel>> target = liveData;
        Intrinsics.checkNotNullParameter(stickerEditViewModel, "this$0");
        Intrinsics.checkNotNullParameter(target, "$livedata");
        if (stickerPackageModel != null) {
            File customDir = new File(((App) stickerEditViewModel.getApplication()).getExternalFilesDir(null), "custom");
            File file = new File(customDir, stickerPackageModel.getCode());
            String absolutePath = file.getAbsolutePath();
            Iterable arrayList = new ArrayList();
            // Stickers are numbered from 1. A pack with 2 stickers yields 1.webp and 2.webp in the
            // pack's directory, and a pack with 0 yields an empty list.
            for (int number = 1; number <= stickerPackageModel.getStickerNum(); number++) {
                Intrinsics.checkNotNullExpressionValue(absolutePath, "packDir");
                ((ArrayList) arrayList).add(new StickerModel(absolutePath, number + ".webp", false, "", CollectionsKt.emptyList()));
            }
            // postValue allows this to run off the main thread, and the mediator then delivers the
            // list on the main thread.
            target.postValue((List) arrayList);
        }
    }
}
