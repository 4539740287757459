/*
 * Click handler for one sticker pack item that passes that pack to the adapter's onPackageClick
 * callback.
 */
package app.sticker.packs.ui;

import android.view.View;

import com.rallevex.sticker.model.StickerPackageModel;

import kotlin.jvm.internal.Intrinsics;

public final class PackClickListener implements View.OnClickListener {
    public final StickerPackAdapter owner;
    public final StickerPackageModel pack;

    public PackClickListener(StickerPackAdapter stickerPackAdapter, StickerPackageModel stickerPackageModel) {
        this.owner = stickerPackAdapter;
        this.pack = stickerPackageModel;
    }

    @Override
    public final void onClick(View view) {
        StickerPackAdapter stickerPackAdapter = this.owner;
        StickerPackageModel stickerPackageModel = this.pack;
        Intrinsics.checkNotNullParameter(stickerPackAdapter, "this$0");
        Intrinsics.checkNotNullParameter(stickerPackageModel, "$pack");
        // The callback is read at click time, so a callback replaced on the adapter later still
        // receives the click. The pack passed is the one captured when the listener was built.
        stickerPackAdapter.getOnPackageClick().invoke(stickerPackageModel);
    }
}
