/*
 * Injector that the base activity calls on its component during onCreate.
 */
package app.sticker.edit;

import com.rallevex.sticker.edit.packedit.StickerEditActivity;

public interface StickerEditInjector {

    void inject(StickerEditActivity stickerEditActivity);
}
