/*
 * Click handler in StickerTextDialog that hands resultTextState to the optional onChanged callback
 * and then dismisses the dialog.
 */
package app.sticker.dialog;

import android.view.View;

import kotlin.jvm.functions.Function1;

public final class TextStateConfirmListener implements View.OnClickListener {
    public final StickerTextDialog dialog;

    public TextStateConfirmListener(StickerTextDialog stickerTextDialog) {
        this.dialog = stickerTextDialog;
    }

    @Override
    public final void onClick(View view) {
        StickerTextDialog stickerTextDialog = this.dialog;
        TextStateCallbacks textStateCallbacks = stickerTextDialog.callbacks;
        if (textStateCallbacks != null) {
            Function1 callback = textStateCallbacks.getOnChanged();
            if (callback != null) {
                // resultTextState is passed without a null check, so whatever it holds at click
                // time, including null, reaches the callback.
                callback.invoke(stickerTextDialog.resultTextState);
            }
        }
        // Runs even when callbacks or onChanged is null; if the callback throws, the dialog stays
        // open.
        stickerTextDialog.dismiss();
    }
}
