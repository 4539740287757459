/*
 * Handles the result that comes back to CustomStickerDetailActivity from a screen it launched. A
 * RESULT_OK result passes the returned pack to the view model's updatePack. Every other code,
 * cancel included, starts clearTempPack on the view model instead. Both branches fetch the view
 * model through the activity's getViewModel when the result arrives.
 */
package app.sticker.customdetail.actions;

import kotlin.jvm.internal.Intrinsics;
import android.content.Intent;

import com.rallevex.sticker.detail.customdetail.CustomStickerDetailActivity;
import com.rallevex.sticker.detail.customdetail.CustomStickerDetailViewModel;
import com.rallevex.sticker.model.StickerPackageModel;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import java.util.Objects;

import androidx.lifecycle.ViewModelKt;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

public final class CustomActivityResultListener implements ActivityResultCallback<ActivityResult> {
    public final CustomStickerDetailActivity activity;

    public CustomActivityResultListener(CustomStickerDetailActivity customStickerDetailActivity) {
        this.activity = customStickerDetailActivity;
    }

    @Override
    public final void onActivityResult(ActivityResult obj) {
        CustomStickerDetailViewModel viewModel;
        CustomStickerDetailActivity customStickerDetailActivity = this.activity;
        ActivityResult result = obj;
        int i = CustomStickerDetailActivity.DEFAULT_FLAG;
        Intrinsics.checkNotNullParameter(customStickerDetailActivity, "this$0");
        // -1 is RESULT_OK. With no data intent, or no "newPack" extra, updatePack still runs, with
        // a null pack and the false flag.
        if (result.getResultCode() == -1) {
            viewModel = customStickerDetailActivity.getViewModel();
            Intent intent = result.getData();
            viewModel.updatePack(intent != null ? (StickerPackageModel) intent.getParcelableExtra("newPack") : null, false);
            return;
        }
        viewModel = customStickerDetailActivity.getViewModel();
        Objects.requireNonNull(viewModel);
        CustomStickerDetailViewModel model = viewModel;
        // clearTempPack runs on Dispatchers.Default in the view model's scope, so it is cancelled
        // if the view model is cleared; requireNonNull throws first if getViewModel returned null.
        BuildersKt.launch(ViewModelKt.getViewModelScope(model), Dispatchers.getDefault(), CoroutineStart.DEFAULT,
                (scope, continuation) -> ClearTempPackCoroutineKt.clearTempPack(model, continuation));
    }
}
