/*
 * Click listener bound to one tag chip. A click removes that chip from the activity's tag chip
 * group.
 */
package app.sticker.edit;

import android.view.View;

import com.google.android.material.chip.Chip;
import com.rallevex.sticker.edit.packedit.StickerEditActivity;

import kotlin.jvm.internal.Intrinsics;

public final class ChipRemoveListener implements View.OnClickListener {
    public final StickerEditActivity activity;
    /**
     * The chip this listener removes, so each chip needs its own listener instance.
     */
    public final Chip chip;

    public ChipRemoveListener(StickerEditActivity stickerEditActivity, Chip chip) {
        this.activity = stickerEditActivity;
        this.chip = chip;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int defaultIndex = StickerEditActivity.defaultIndex;
        StickerEditActivity stickerEditActivity = this.activity;
        Chip chip = this.chip;
        Intrinsics.checkNotNullParameter(stickerEditActivity, "this$0");
        Intrinsics.checkNotNullParameter(chip, "$chip");
        // Removing the view drops the tag from what the save listener later reads out of the
        // group.
        stickerEditActivity.getBinding().tagChips.removeView(chip);
    }
}
