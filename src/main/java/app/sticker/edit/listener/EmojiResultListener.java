/*
 * Reacts to emoji-picker results. Only action 2 with a non-null "emoji" string goes on; it then
 * starts a coroutine in the fragment's lifecycle scope that runs LoadStickerBitmap for that emoji.
 */
package app.sticker.edit.listener;

import android.os.Bundle;

import androidx.fragment.app.FragmentResultListener;
import androidx.lifecycle.LifecycleOwnerKt;

import com.rallevex.sticker.edit.PhotoEditFragment;

import kotlin.Unit;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

public final class EmojiResultListener implements FragmentResultListener {
    public final PhotoEditFragment fragment;

    @Override
    public final void onFragmentResult(String key, Bundle bundle) {
        PhotoEditFragment fragment = this.fragment;
        // A missing action reads as 0, so that case is ignored along with every value other than
        // 2.
        if (bundle.getInt("action") == 2) {
            String emoji = bundle.getString("emoji");
            if (emoji != null) {
                // The lifecycle scope cancels the job once the fragment is destroyed, and the
                // Default dispatcher keeps the bitmap loading off the main thread.
                BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(fragment), Dispatchers.getDefault(), CoroutineStart.DEFAULT,
                        (scope, continuation) -> {
                            new LoadStickerBitmap(fragment, emoji).invoke();
                            return Unit.INSTANCE;
                        });
            }
        }
    }

    public EmojiResultListener(PhotoEditFragment fragment) {
        this.fragment = fragment;
    }
}
