/*
 * Holds the views for a sticker-with-count layout, plus two bound variables, a StickerModel and an
 * Integer count. Setting them is left to a subclass, and the getters return whatever was set last.
 */
package app.sticker.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.rallevex.sticker.model.StickerModel;

public abstract class StickerCountBinding extends ViewDataBinding {

  protected StickerModel mStickerModel;
  /**
   * Boxed, so it may be null until setCount is called.
   */
  protected Integer mCount;
  public final View container;
  public final AppCompatImageView badgeView;
  public final AppCompatImageView iconView;
  public final AppCompatTextView countText;

  /**
   * Views arrive in the order container, iconView, badgeView, countText, and each is stored in the
   * field of the same name.
   */
  public StickerCountBinding(Object _bindingComponent, View _root, int _localFieldCount
      , View container
      , AppCompatImageView iconView
      , AppCompatImageView badgeView
      , AppCompatTextView countText
  ) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.iconView = iconView;
    this.badgeView = badgeView;
    this.countText = countText;
  }

  public abstract void setStickerModel(StickerModel StickerModel);


  public abstract void setCount(Integer Count);

  public StickerModel getStickerModel() {
    return mStickerModel;
  }

  public Integer getCount() {
    return mCount;
  }
}
