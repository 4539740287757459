/*
 * Click handler that only dismisses its ArtistDialog, without calling any of its callbacks.
 */
package app.sticker.dialog;

import android.view.View;

import androidx.fragment.app.DialogFragment;

public final class FeedbackDismissListener implements View.OnClickListener {
    public final ArtistDialog dialog;

    public FeedbackDismissListener(ArtistDialog artistDialog) {
        this.dialog = artistDialog;
    }

    @Override
    public final void onClick(View view) {
        // The assignment compiles only because ArtistDialog is a DialogFragment.
        DialogFragment dialogFragment = this.dialog;
        dialogFragment.dismiss();
    }
}
