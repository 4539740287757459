package app.sticker.edit.listener;

import android.animation.ObjectAnimator;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.FragmentResultListener;

import com.rallevex.sticker.R;
import com.rallevex.sticker.edit.PhotoEditFragment;

public final class ToolsResultListener implements FragmentResultListener {
    public final PhotoEditFragment fragment;

    @Override
    public final void onFragmentResult(String requestKey, Bundle bundle) {
        PhotoEditFragment fragment = this.fragment;
        // Any result re-enables the three tool buttons and resets the title to the write-text
        // string.
        fragment.getBinding().cutoutButton.setEnabled(true);
        fragment.getBinding().undoButton.setEnabled(true);
        fragment.getBinding().restoreButton.setEnabled(true);
        fragment.getBinding().titleText.setText(fragment.getString(R.string.write_text));
        // An offset of exactly zero means the tools are in place. Otherwise the hidden views are
        // shown and the Layer animates back to zero over 300 ms from the offset opening the panel
        // set, read from bottomDivider (the Layer hands its offset to the views it references).
        boolean isExpanded = fragment.getBinding().bottomDivider.getTranslationY() == 0.0F;
        if (!isExpanded) {
            fragment.getBinding().bottomDivider.setVisibility(View.VISIBLE);
            fragment.getBinding().divider.setVisibility(View.VISIBLE);
            ObjectAnimator anim = ObjectAnimator.ofFloat(fragment.getBinding().layer, View.TRANSLATION_Y,
                    new float[]{fragment.getBinding().bottomDivider.getTranslationY(), 0.0F});
            anim.setDuration(300L);
            anim.start();
        }
    }

    public ToolsResultListener(PhotoEditFragment fragment) {
        this.fragment = fragment;
    }
}
