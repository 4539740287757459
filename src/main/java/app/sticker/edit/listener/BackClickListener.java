package app.sticker.edit.listener;

import android.view.View;

import androidx.fragment.app.FragmentManager;

import com.rallevex.sticker.edit.PhotoEditFragment;

public final class BackClickListener implements View.OnClickListener {
    public final PhotoEditFragment fragment;

    @Override
    public final void onClick(View view) {
        PhotoEditFragment fragment = this.fragment;
        // For a new photo (no sticker being edited), only this fragment is popped off the parent
        // back stack; when editing an existing sticker, the whole activity closes.
        if (fragment.getViewModel().getStickerCode() == null) {
            FragmentManager parentFragmentManager = fragment.getParentFragmentManager();
            parentFragmentManager.popBackStack();
        } else {
            fragment.requireActivity().finish();
        }
    }

    public BackClickListener(PhotoEditFragment fragment) {
        this.fragment = fragment;
    }
}
