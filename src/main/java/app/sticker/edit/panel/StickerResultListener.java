/*
 * Fragment result listener that relays an emoji choice. For a bundle whose action is 0, it reads
 * "emoji_url" and re-posts it under the "sticker" key as action 2, with the string in "emoji".
 */
package app.sticker.edit.panel;

import androidx.core.os.BundleKt;
import androidx.fragment.app.FragmentKt;
import androidx.fragment.app.FragmentResultListener;
import kotlin.Pair;

import android.os.Bundle;

import kotlin.jvm.internal.Intrinsics;

public final class StickerResultListener implements FragmentResultListener {
    public final StickerPanelFragment owner;

    @Override
    public final void onFragmentResult(String key, Bundle bundle) {
        StickerPanelFragment fragment = this.owner;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        Intrinsics.checkNotNullParameter(key, "key");
        Intrinsics.checkNotNullParameter(bundle, "bundle");
        // Bundle.getInt returns 0 when "action" is absent, so such a bundle is relayed too. Any
        // other action value is ignored. A missing "emoji_url" is forwarded as null.
        if (bundle.getInt("action") == 0) {
            String emojiUrl = bundle.getString("emoji_url");
            FragmentKt.setFragmentResult(fragment, "sticker", BundleKt.bundleOf(new Pair[]{new Pair<>("action", 2), new Pair<>("emoji", emojiUrl)}));
        }
    }

    public StickerResultListener(StickerPanelFragment stickerPanelFragment) {
        this.owner = stickerPanelFragment;
    }
}
