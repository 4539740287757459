/*
 * Click handler that only dismisses its HintDialog, without running dismissCallback.
 */
package app.sticker.dialog;

import android.view.View;

import androidx.fragment.app.DialogFragment;

public final class SettingsDismissListener implements View.OnClickListener {
    public final HintDialog dialog;

    public SettingsDismissListener(HintDialog hintDialog) {
        this.dialog = hintDialog;
    }

    @Override
    public final void onClick(View view) {
        // The assignment compiles only because HintDialog is a DialogFragment.
        DialogFragment dialogFragment = this.dialog;
        dialogFragment.dismiss();
    }
}
