/*
 * HiltDetailActivityBase casts its component to this type and calls it in onCreate.
 */
package app.sticker.detail;

import com.rallevex.sticker.detail.StickerPackageDetailActivity;

public interface DetailInjector {
    void injectStickerPackageDetail(StickerPackageDetailActivity detailActivity);
}
