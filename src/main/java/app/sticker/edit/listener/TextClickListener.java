/*
 * Opens the sticker panel: the fragment's current action is set to ACTION_STICKER, then a new
 * StickerPanelFragment is shown on each click.
 */
package app.sticker.edit.listener;

import android.view.View;

import app.sticker.edit.panel.StickerPanelFragment;

import com.rallevex.sticker.edit.PhotoEditFragment;

public final class TextClickListener implements View.OnClickListener {
    public final PhotoEditFragment fragment;

    @Override
    public final void onClick(View view) {
        PhotoEditFragment fragment = this.fragment;
        fragment.currentAction = fragment.ACTION_STICKER;
        fragment.showPanel(new StickerPanelFragment());
    }

    public TextClickListener(PhotoEditFragment fragment) {
        this.fragment = fragment;
    }
}
