/*
 * Holds a sticker-package list item's container, cover image, hot count text and name text, plus
 * the StickerPackageModel they show. Setting the model is left to a subclass.
 */
package app.sticker.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.rallevex.sticker.model.StickerPackageModel;

public abstract class StickerPackageItemBinding extends ViewDataBinding {

  /**
   * Set by the subclass's setPackageModel and returned by getPackageModel().
   */
  protected StickerPackageModel mPackageModel;
  public final FrameLayout container;
  public final AppCompatImageView coverImage;
  public final AppCompatTextView hotText;
  public final AppCompatTextView nameText;

  /**
   * Views arrive as container, coverImage, hotText, nameText and are stored in the fields of the
   * same names.
   */
  public StickerPackageItemBinding(Object _bindingComponent, View _root, int _localFieldCount
      , FrameLayout container
      , AppCompatImageView coverImage
      , AppCompatTextView hotText
      , AppCompatTextView nameText
  ) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.coverImage = coverImage;
    this.hotText = hotText;
    this.nameText = nameText;
  }

  public abstract void setPackageModel(StickerPackageModel PackageModel);

  public StickerPackageModel getPackageModel() {
    return mPackageModel;
  }
}
