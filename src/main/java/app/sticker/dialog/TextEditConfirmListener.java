/*
 * Click handler in StickerTextDialog that saves a copy of the current text state, with its text
 * replaced by the edit field's content, into resultTextState and then dismisses the dialog. Both
 * currentTextState and editText must be set; otherwise UninitializedPropertyAccessException is
 * thrown and nothing is saved.
 */
package app.sticker.dialog;

import android.view.View;

import app.cutout.clip.TextStickerState;

import com.rallevex.sticker.edit.StrokeEditTextView;

import kotlin.jvm.internal.Intrinsics;

public final class TextEditConfirmListener implements View.OnClickListener {
    public final StickerTextDialog dialog;

    public TextEditConfirmListener(StickerTextDialog stickerTextDialog) {
        this.dialog = stickerTextDialog;
    }

    @Override
    public final void onClick(View view) {
        StickerTextDialog stickerTextDialog = this.dialog;
        TextStickerState currentState = stickerTextDialog.currentTextState;
        // Checked first, so a missing state is reported even when editText is also missing.
        if (currentState == null) {
            Intrinsics.throwUninitializedPropertyAccessException("currentTextState");
            throw null;
        }
        StrokeEditTextView strokeEditTextView = stickerTextDialog.editText;
        // In binary, 2046 is 11111111110: bits 1 to 10 are set, so the ten zero and null arguments
        // after the text are ignored and those fields come from currentState, while bit 0 is
        // clear, so the new text is used.
        if (strokeEditTextView != null) {
            // Mask 2046 keeps every field of the current state except the first one, the text.
            stickerTextDialog.resultTextState = TextStickerState.copy$default(currentState, strokeEditTextView.getText(), 0, 0, 0, 0, null, 0.0f, 0.0f, 0.0f, 0.0f, false, 2046);
            stickerTextDialog.dismiss();
            // The early return means the editText error below is reached only when the field is
            // null.
            return;
        }
        Intrinsics.throwUninitializedPropertyAccessException("editText");
        throw null;
    }
}
