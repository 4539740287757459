/*
 * Holds a single sticker image view and the StickerModel shown in it; a subclass sets the model
 * and rebinds the view.
 */
package app.sticker.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

import com.rallevex.sticker.model.StickerModel;

public abstract class StickerItemBinding extends ViewDataBinding {

  protected StickerModel mStickerModel;
  public final AppCompatImageView stickerImage;

  public StickerItemBinding(Object _bindingComponent, View _root, int _localFieldCount
      , AppCompatImageView stickerImage
  ) {
    super(_bindingComponent, _root, _localFieldCount);
    this.stickerImage = stickerImage;
  }

  /**
   * The subclass stores the model and triggers a rebind.
   */
  public abstract void setStickerModel(StickerModel StickerModel);

  public StickerModel getStickerModel() {
    return mStickerModel;
  }
}
