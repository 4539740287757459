package app.sticker.customdetail.actions;

import kotlin.jvm.internal.Intrinsics;
import android.content.Intent;

import com.rallevex.sticker.detail.customdetail.CustomStickerDetailActivity;
import com.rallevex.sticker.detail.customdetail.CustomStickerDetailViewModel;
import com.rallevex.sticker.model.StickerPackageModel;

import g.d.b.b.g.a.bu2;

import java.util.Objects;

import l.a.u0;

/**
 * Handles the result of the edit screen for a custom pack.
 */
public final class CustomActivityResultListener implements d.b.f.b {
    public final CustomStickerDetailActivity activity;

    public CustomActivityResultListener(CustomStickerDetailActivity customStickerDetailActivity) {
        this.activity = customStickerDetailActivity;
    }

    @Override
    public final void a(Object obj) {
        CustomStickerDetailViewModel viewModel;
        CustomStickerDetailActivity customStickerDetailActivity = this.activity;
        d.b.f.a result = (d.b.f.a) obj;
        int i = CustomStickerDetailActivity.DEFAULT_FLAG;
        Intrinsics.checkNotNullParameter(customStickerDetailActivity, "this$0");
        // -1 is Activity.RESULT_OK. Only then is the returned "newPack" applied. A missing intent
        // gives updatePack null and false.
        if (result.a_4 == -1) {
            viewModel = customStickerDetailActivity.getViewModel();
            Intent intent = result.b;
            viewModel.updatePack(intent != null ? (StickerPackageModel) intent.getParcelableExtra("newPack") : null, false);
            return;
        }
        // Any other result code, cancel included, starts ClearTempPackCoroutine instead.
        viewModel = customStickerDetailActivity.getViewModel();
        Objects.requireNonNull(viewModel);
        bu2.o1(e.a.b.a.a.L(viewModel), u0.a, null, new ClearTempPackCoroutine(viewModel, null), 2, null);
    }
}
