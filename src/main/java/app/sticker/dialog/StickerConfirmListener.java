/*
 * Click handler in StickerPreviewDialog that passes the dialog's sticker to the optional onConfirm
 * action and then dismisses the dialog.
 */
package app.sticker.dialog;

import android.view.View;

import com.rallevex.sticker.model.StickerModel;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class StickerConfirmListener implements View.OnClickListener {
    public final StickerPreviewDialog dialog;

    public StickerConfirmListener(StickerPreviewDialog stickerPreviewDialog) {
        this.dialog = stickerPreviewDialog;
    }

    @Override
    public final void onClick(View view) {
        StickerPreviewDialog stickerPreviewDialog = this.dialog;
        StickerActions stickerActions = stickerPreviewDialog.actions;
        if (stickerActions != null) {
            Function1 callback = stickerActions.onConfirm;
            if (callback != null) {
                StickerModel stickerModel = stickerPreviewDialog.stickerModel;
                // If a callback is present but stickerModel was never set, this throws
                // UninitializedPropertyAccessException naming stickerModel, and the dialog is not
                // dismissed.
                if (stickerModel == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("stickerModel");
                    throw null;
                }
                callback.invoke(stickerModel);
            }
        }
        // Also runs when actions or onConfirm is null; in that case stickerModel is never read, so
        // an unset model causes no error.
        stickerPreviewDialog.dismiss();
    }
}
