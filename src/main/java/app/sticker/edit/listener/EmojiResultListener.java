package app.sticker.edit.listener;

import android.os.Bundle;

import androidx.fragment.app.FragmentResultListener;
import androidx.lifecycle.LifecycleOwnerKt;

import com.rallevex.sticker.edit.PhotoEditFragment;

import g.d.b.b.g.a.bu2;

import l.a.u0;

/**
 * Reacts to a fragment result bundle keyed by the int "action"; only action 2 does anything.
 */
public final class EmojiResultListener implements FragmentResultListener {
    public final PhotoEditFragment fragment;

    @Override
    public final void onFragmentResult(String key, Bundle bundle) {
        PhotoEditFragment fragment = this.fragment;
        if (bundle.getInt("action") == 2) {
            String emoji = bundle.getString("emoji");
            // A missing "emoji" string is ignored, so no coroutine is started for it.
            if (emoji != null) {
                bu2.o1(LifecycleOwnerKt.getLifecycleScope(fragment), u0.a, null,
                        new EmojiStickerCoroutine(fragment, emoji, null), 2, null);
            }
        }
    }

    public EmojiResultListener(PhotoEditFragment fragment) {
        this.fragment = fragment;
    }
}
