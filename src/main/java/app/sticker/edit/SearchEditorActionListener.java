/*
 * Handles editor actions in the tag input. The typed text goes to the view model, which adds it as
 * a tag if it is new, and then the tag field is cleared.
 */
package app.sticker.edit;

import android.text.Editable;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.rallevex.sticker.edit.packedit.StickerEditActivity;

import kotlin.jvm.internal.Intrinsics;

public final class SearchEditorActionListener implements TextView.OnEditorActionListener {
    public final StickerEditActivity activity;

    public SearchEditorActionListener(StickerEditActivity stickerEditActivity) {
        this.activity = stickerEditActivity;
    }

    @Override // android.widget.TextView.OnEditorActionListener
    public final boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
        int defaultIndex = StickerEditActivity.defaultIndex;
        StickerEditActivity stickerEditActivity = this.activity;
        Intrinsics.checkNotNullParameter(stickerEditActivity, "this$0");
        // Only the done action reports the event as handled. The tag add and the clear below run for
        // every action.
        boolean handled = actionId == EditorInfo.IME_ACTION_DONE;

        // The text must be read before tagEdit is cleared below. Otherwise an action from that
        // field would pass an empty tag.
        stickerEditActivity.getViewModel().addTagIfNew(textView.getText().toString(), new PackNameLambda(stickerEditActivity));
        Editable text = stickerEditActivity.getBinding().tagEdit.getText();
        // The editable may be null, and then there is nothing to clear.
        if (text != null) {
            text.clear();
        }
        return handled;
    }
}
