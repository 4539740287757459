/*
 * Holds a frame container with a sticker image and a badge image, and one StickerModel variable
 * whose setter is left to a subclass.
 */
package app.sticker.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

import com.rallevex.sticker.model.StickerModel;

public abstract class StickerImageBinding extends ViewDataBinding {

  protected StickerModel mStickerModel;
  public final FrameLayout container;
  public final AppCompatImageView stickerBadge;
  public final AppCompatImageView stickerImage;

  /**
   * The two image views come in image-then-badge order and are stored in the fields of the same
   * names.
   */
  public StickerImageBinding(Object _bindingComponent, View _root, int _localFieldCount
      , FrameLayout container
      , AppCompatImageView stickerImage
      , AppCompatImageView stickerBadge
  ) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.stickerImage = stickerImage;
    this.stickerBadge = stickerBadge;
  }

  public abstract void setStickerModel(StickerModel StickerModel);

  public StickerModel getStickerModel() {
    return mStickerModel;
  }
}
