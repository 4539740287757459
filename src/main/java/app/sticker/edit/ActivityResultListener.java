package app.sticker.edit;

import com.rallevex.sticker.edit.packedit.StickerEditActivity;

import kotlin.jvm.internal.Intrinsics;

public final class ActivityResultListener implements d.b.f.b<d.b.f.a> {
    public final StickerEditActivity activity;

    public ActivityResultListener(StickerEditActivity stickerEditActivity) {
        this.activity = stickerEditActivity;
    }

    @Override // d.b.f.b
    public final void a(d.b.f.a result) {
        int defaultIndex = StickerEditActivity.defaultIndex;
        StickerEditActivity stickerEditActivity = this.activity;
        Intrinsics.checkNotNullParameter(stickerEditActivity, "this$0");
        // -1 is the value of Activity.RESULT_OK. Cancelled or other results leave the pack
        // untouched.
        if (result.a_4 == -1) {
            // The current time is a new value on every success, so observers see each reload as a
            // change.
            stickerEditActivity.getViewModel().packTrigger.j(System.currentTimeMillis());
        }
    }
}
