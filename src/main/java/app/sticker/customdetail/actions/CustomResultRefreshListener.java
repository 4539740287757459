package app.sticker.customdetail.actions;

import kotlin.jvm.internal.Intrinsics;
import com.rallevex.sticker.detail.customdetail.CustomStickerDetailActivity;

/**
 * Refreshes the custom pack after the launched screen returns.
 */
public final class CustomResultRefreshListener implements d.b.f.b {
    public final CustomStickerDetailActivity activity;

    public CustomResultRefreshListener(CustomStickerDetailActivity customStickerDetailActivity) {
        this.activity = customStickerDetailActivity;
    }

    @Override
    public final void a(Object obj) {
        CustomStickerDetailActivity customStickerDetailActivity = this.activity;
        d.b.f.a result = (d.b.f.a) obj;
        int i = CustomStickerDetailActivity.DEFAULT_FLAG;
        Intrinsics.checkNotNullParameter(customStickerDetailActivity, "this$0");
        // Only RESULT_OK (-1) refreshes. updatePack gets no pack and true, whereas
        // CustomActivityResultListener passes the returned pack and false.
        if (result.a_4 == -1) {
            customStickerDetailActivity.getViewModel().updatePack(null, true);
        }
    }
}
