/*
 * Asks the custom detail view model to refresh its pack when a result returns to
 * CustomStickerDetailActivity. Only RESULT_OK (code -1) does anything. A cancel or any other code
 * is ignored, whereas CustomActivityResultListener clears the temporary pack in that case.
 */
package app.sticker.customdetail.actions;

import kotlin.jvm.internal.Intrinsics;
import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import com.rallevex.sticker.detail.customdetail.CustomStickerDetailActivity;

public final class CustomResultRefreshListener implements ActivityResultCallback<ActivityResult> {
    public final CustomStickerDetailActivity activity;

    public CustomResultRefreshListener(CustomStickerDetailActivity customStickerDetailActivity) {
        this.activity = customStickerDetailActivity;
    }

    @Override
    public final void onActivityResult(ActivityResult obj) {
        CustomStickerDetailActivity customStickerDetailActivity = this.activity;
        ActivityResult result = obj;
        int i = CustomStickerDetailActivity.DEFAULT_FLAG;
        Intrinsics.checkNotNullParameter(customStickerDetailActivity, "this$0");
        if (result.getResultCode() == -1) {
            customStickerDetailActivity.getViewModel().updatePack(null, true);
        }
    }
}
