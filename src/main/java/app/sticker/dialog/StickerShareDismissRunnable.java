/*
 * Runnable that dismisses a StickerDetailDialog when run, for code that needs the dismissal as a
 * Runnable instead of a click.
 */
package app.sticker.dialog;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

public final class StickerShareDismissRunnable implements Runnable {
    public final StickerDetailDialog dialog;

    public StickerShareDismissRunnable(StickerDetailDialog stickerDetailDialog) {
        this.dialog = stickerDetailDialog;
    }

    @Override
    public final void run() {
        // The assignment compiles only because StickerDetailDialog is a BottomSheetDialogFragment.
        BottomSheetDialogFragment bottomSheet = this.dialog;
        bottomSheet.dismiss();
    }
}
