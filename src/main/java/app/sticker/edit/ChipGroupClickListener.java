/*
 * On click, collects the text of every chip in the tag group, sets the view model's status and
 * starts a background coroutine that saves the edit with those tags. The order of chips in the
 * group becomes the order of the tag list.
 */
package app.sticker.edit;

import android.view.View;

import com.google.android.material.chip.ChipGroup;
import com.rallevex.sticker.edit.packedit.StickerEditActivity;
import com.rallevex.sticker.edit.packedit.StickerEditViewModel;

import androidx.core.view.ViewGroupKt;
import androidx.lifecycle.ViewModelKt;

import java.util.List;
import java.util.Objects;

import kotlin.jvm.internal.Intrinsics;

import kotlin.sequences.SequencesKt;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

public final class ChipGroupClickListener implements View.OnClickListener {
    public final StickerEditActivity activity;

    public ChipGroupClickListener(StickerEditActivity stickerEditActivity) {
        this.activity = stickerEditActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int defaultIndex = StickerEditActivity.defaultIndex;
        StickerEditActivity stickerEditActivity = this.activity;
        Intrinsics.checkNotNullParameter(stickerEditActivity, "this$0");
        StickerEditViewModel viewModel = stickerEditActivity.getViewModel();
        ChipGroup chipGroup = stickerEditActivity.getBinding().tagChips;
        Intrinsics.checkNotNullExpressionValue(chipGroup, "binding.tagChips");
        // Maps each child chip of the group to its tag text
        List<String> tags = SequencesKt.toList(SequencesKt.map(ViewGroupKt.getChildren(chipGroup), ChipTextExtractor.INSTANCE));
        Objects.requireNonNull(viewModel);
        Intrinsics.checkNotNullParameter(tags, "tags");
        // The status is posted on the calling thread before the coroutine is launched, so it is
        // set before the save begins.
        viewModel.postStatus(37);
        // The job runs on the default dispatcher inside the view model's scope, so it is cancelled
        // when the view model is cleared rather than when the activity is destroyed.
        BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), Dispatchers.getDefault(), CoroutineStart.DEFAULT,
                (scope, continuation) -> SaveEditJobKt.saveEditJob(viewModel, tags, continuation));

    }
}
