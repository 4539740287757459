/*
 * HiltCustomDetailActivityBase casts its component to this type and calls it in onCreate.
 */
package app.sticker.customdetail.actions;

import com.rallevex.sticker.detail.customdetail.CustomStickerDetailActivity;

public interface CustomDetailInjector {
    void injectCustomStickerDetail(CustomStickerDetailActivity customStickerDetailActivity);
}
