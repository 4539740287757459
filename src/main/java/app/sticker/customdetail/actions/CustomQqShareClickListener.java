/*
 * Handles a click on the custom detail screen's dialog_share_qq option. The view model's
 * isAppEnabled is asked about that label and the package string. Only when it returns true does
 * getPreviewUrl run, with a callback object built from the activity.
 */
package app.sticker.customdetail.actions;

import kotlin.jvm.internal.Intrinsics;
import android.view.View;

import com.rallevex.sticker.R;
import com.rallevex.sticker.detail.customdetail.CustomStickerDetailActivity;

import app.sticker.detail.StickerDetailViewModel;

public final class CustomQqShareClickListener implements View.OnClickListener {
    public final CustomStickerDetailActivity activity;

    public CustomQqShareClickListener(CustomStickerDetailActivity customStickerDetailActivity) {
        this.activity = customStickerDetailActivity;
    }

    @Override
    public final void onClick(View view) {
        CustomStickerDetailActivity customStickerDetailActivity = this.activity;
        int i = CustomStickerDetailActivity.DEFAULT_FLAG;
        Intrinsics.checkNotNullParameter(customStickerDetailActivity, "this$0");
        StickerDetailViewModel viewModel = customStickerDetailActivity.getViewModel();
        String string = customStickerDetailActivity.getString(R.string.dialog_share_qq);
        Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.dialog_share_qq)");
        // A false result from isAppEnabled ends the click with no request; for the request, the
        // view model is fetched a second time through getViewModel.
        if (viewModel.isAppEnabled(string, "com.tencent.mobileqq")) {
            customStickerDetailActivity.getViewModel().getPreviewUrl(new ShowWhatsappDialogHandler(customStickerDetailActivity));
        }
    }
}
