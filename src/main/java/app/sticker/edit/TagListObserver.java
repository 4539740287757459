/*
 * Adds a chip to the activity for every tag in each emitted list.
 */
package app.sticker.edit;

import com.rallevex.sticker.edit.packedit.StickerEditActivity;

import androidx.lifecycle.Observer;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class TagListObserver implements Observer<List<? extends String>> {
    public final StickerEditActivity activity;

    public TagListObserver(StickerEditActivity stickerEditActivity) {
        this.activity = stickerEditActivity;
    }

    @Override
    public final void onChanged(List<? extends String> obj) {
        int defaultIndex = StickerEditActivity.defaultIndex;
        StickerEditActivity stickerEditActivity = this.activity;
        Intrinsics.checkNotNullParameter(stickerEditActivity, "this$0");
        Intrinsics.checkNotNullExpressionValue(obj, "it");
        // Existing chips are not removed here, so whether a repeated list duplicates chips depends
        // on addTagChip.
        for (String str : obj) {
            stickerEditActivity.addTagChip(str);
        }

    }
}
