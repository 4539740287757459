/*
 * Runnable that dismisses a StickerPreviewDialog when run, for code that needs the dismissal as a
 * Runnable instead of a click.
 */
package app.sticker.dialog;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

public final class StickerEditDismissRunnable implements Runnable {
    public final StickerPreviewDialog dialog;

    public StickerEditDismissRunnable(StickerPreviewDialog stickerPreviewDialog) {
        this.dialog = stickerPreviewDialog;
    }

    @Override
    public final void run() {
        // The assignment compiles only because StickerPreviewDialog is a
        // BottomSheetDialogFragment.
        BottomSheetDialogFragment bottomSheet = this.dialog;
        bottomSheet.dismiss();
    }
}
