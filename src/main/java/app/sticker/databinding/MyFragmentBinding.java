/*
 * Holds the views of the profile screen and its MyViewModel, and leaves setting that model to a
 * subclass. The constructor takes nineteen views by position and keeps thirteen, and several
 * fields are filled from a parameter with a different name.
 */
package app.sticker.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.helper.widget.Flow;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.tabs.TabLayout;
import com.rallevex.sticker.my.MyViewModel;

public abstract class MyFragmentBinding extends ViewDataBinding {

  /**
   * Set only by the subclass's setViewModel, and read back through getViewModel().
   */
  protected MyViewModel mViewModel;
  public final ShapeableImageView avatar;
  public final AppCompatTextView viewTimesText;
  public final View header;
  public final View headerDivider;
  public final AppCompatTextView userNameText;
  public final ConstraintLayout headerContainer;
  public final TabLayout tabLayout;
  public final AppCompatTextView stickerNumsText;
  public final View topBar;
  public final View topDivider;
  public final AppCompatTextView collectTimesText;
  public final AppCompatTextView signatureText;
  public final ViewPager2 viewPager;

  /**
   * The Flow helpers, fansCountText, textView4 and textView6 are not stored. Other fields take
   * parameters by position, not by name: viewTimesText is from collectCountText, header from
   * divider, userNameText from likeCountText, headerContainer from root, stickerNumsText from
   * textView2, collectTimesText from titleText, signatureText from tvFollowCount and viewPager
   * from urlTabLayout.
   */
  public MyFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount
      , View topBar
      , View topDivider
      , Flow flow
      , Flow flow1
      , Flow flow3
      , ConstraintLayout root
      , ShapeableImageView avatar
      , TabLayout tabLayout
      , View divider
      , AppCompatTextView titleText
      , AppCompatTextView tvFollowCount
      , AppCompatTextView textView2
      , AppCompatTextView textView4
      , AppCompatTextView textView6
      , AppCompatTextView fansCountText
      , AppCompatTextView likeCountText
      , AppCompatTextView collectCountText
      , View headerDivider
      , ViewPager2 urlTabLayout
  ) {
    super(_bindingComponent, _root, _localFieldCount);
    this.avatar = avatar;
    this.viewTimesText = collectCountText;
    this.header = divider;
    this.headerDivider = headerDivider;
    this.userNameText = likeCountText;
    this.headerContainer = root;
    this.tabLayout = tabLayout;
    this.stickerNumsText = textView2;
    this.topBar = topBar;
    this.topDivider = topDivider;
    this.collectTimesText = titleText;
    this.signatureText = tvFollowCount;
    this.viewPager = urlTabLayout;
  }

  /**
   * Declared here; the subclass stores the model and triggers the rebind.
   */
  public abstract void setViewModel(MyViewModel ViewModel);

  public MyViewModel getViewModel() {
    return mViewModel;
  }
}
