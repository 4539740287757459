/*
 * Opens the text template panel: the fragment's current action is set to ACTION_TEXT, then a new
 * TextTemplateFragment is shown on each click.
 */
package app.sticker.edit.listener;

import android.view.View;

import app.sticker.edit.panel.TextTemplateFragment;

import com.rallevex.sticker.edit.PhotoEditFragment;

public final class NavigateClickListener implements View.OnClickListener {
    public final PhotoEditFragment fragment;

    @Override
    public final void onClick(View view) {
        PhotoEditFragment fragment = this.fragment;
        fragment.currentAction = fragment.ACTION_TEXT;
        fragment.showPanel(new TextTemplateFragment());
    }

    public NavigateClickListener(PhotoEditFragment fragment) {
        this.fragment = fragment;
    }
}
