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

public final class PackageStickersObserver implements e0<StickerPackageModel> {
    public final b0<List<StickerModel>> liveData;
    public final StickerEditViewModel viewModel;

    public PackageStickersObserver(StickerEditViewModel stickerEditViewModel, b0<List<StickerModel>> liveData) {
        this.viewModel = stickerEditViewModel;
        this.liveData = liveData;
    }

    @Override // d.r.e0
    public final void d(StickerPackageModel stickerPackageModel) {
        StickerEditViewModel stickerEditViewModel = viewModel;
        d0<List<StickerModel>> target = liveData;
        Intrinsics.checkNotNullParameter(stickerEditViewModel, "this$0");
        Intrinsics.checkNotNullParameter(target, "$livedata");
        // A null pack leaves the target list unchanged instead of clearing it.
        if (stickerPackageModel != null) {
            // Pack files live under the app's external files dir in custom/<pack code>.
            File customDir = new File(((App) stickerEditViewModel.c_4).getExternalFilesDir(null), "custom");
            File file = new File(customDir, stickerPackageModel.getCode());
            String absolutePath = file.getAbsolutePath();
            Iterable arrayList = new ArrayList();
            // Numbers are 1-based and inclusive. A count of 3 gives entries 1, 2 and 3, and a
            // count of 0 gives an empty list.
            for (int number = 1; number <= stickerPackageModel.getStickerNum(); number++) {
                Intrinsics.checkNotNullExpressionValue(absolutePath, "packDir");
                ((ArrayList) arrayList).add(new StickerModel(absolutePath, g.a.b.a.a.Z(number, ".webp"), false, null, null, 28, null));
            }
            // The whole list is replaced on every non-null pack.
            target.j((List) arrayList);
        }
    }
}
