package app.sticker.edit.panel;

import android.os.Bundle;

import k.q.c.k_2;

public final class StickerResultListener implements d.o.a.b0 {
    public final StickerPanelFragment owner;

    @Override
    public final void a(String key, Bundle bundle) {
        StickerPanelFragment fragment = this.owner;
        k_2.f(fragment, "this$0");
        k_2.f(key, "key");
        k_2.f(bundle, "bundle");
        // Only action 0 is forwarded; other actions are ignored. A missing "emoji_url" makes
        // getString return null, and that null is passed on as is.
        if (bundle.getInt("action") == 0) {
            String emojiUrl = bundle.getString("emoji_url");
            e.a.b.a.a.d0(fragment, "sticker", e.a.b.a.a.f(new k.f_2[]{new k.f_2<>("action", 2), new k.f_2<>("emoji", emojiUrl)}));
        }
    }

    public StickerResultListener(StickerPanelFragment stickerPanelFragment) {
        this.owner = stickerPanelFragment;
    }
}
