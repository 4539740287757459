package app.sticker.edit;

import android.view.View;

import com.google.android.material.chip.ChipGroup;
import com.rallevex.sticker.edit.packedit.StickerEditActivity;
import com.rallevex.sticker.edit.packedit.StickerEditViewModel;

import g.d.b.b.g.a.bu2;

import java.util.List;
import java.util.Objects;

import kotlin.jvm.internal.Intrinsics;

import l.a.u0;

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
        ChipGroup chipGroup = stickerEditActivity.getBinding().chipGroup;
        Intrinsics.checkNotNullExpressionValue(chipGroup, "binding.chipGroup");
        // Maps each child chip of the group to its tag text
        List<String> tags = bu2.v2(new k.u.i_2<>(new d.j.j.z(chipGroup), ChipTextExtractor.instance));
        // The chips in the group are the source of truth. Their order at click time is the order
        // saved.
        Objects.requireNonNull(viewModel);
        Intrinsics.checkNotNullParameter(tags, "tags");
        // This runs before the save job is launched, so the edit mark is set even if the save has
        // not finished.
        viewModel.markTagsEdited(37);
        // The tag list is captured now. Chips changed after this click are not part of this save.
        bu2.o1(e.a.b.a.a.L(viewModel), u0.a, null, new SaveEditJob(viewModel, tags, null), 2, null);

    }
}
