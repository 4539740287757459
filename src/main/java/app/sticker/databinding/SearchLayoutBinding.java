/*
 * Holds the views of the search layout, which has no bound variables. The constructor takes eight
 * views by position and keeps seven, and some fields take parameters with other names.
 */
package app.sticker.databinding;

import android.view.View;

import androidx.appcompat.widget.SearchView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import com.google.android.material.button.MaterialButton;

public abstract class SearchLayoutBinding extends ViewDataBinding {

  public final MaterialButton cancelButton;
  public final FragmentContainerView fragmentContainer;
  public final ConstraintLayout container;
  public final View searchBackground;
  public final MaterialButton searchButton;
  public final SearchView searchView;
  public final View emptyView;

  /**
   * actionBarrier is not stored; container comes from the root parameter and emptyView from
   * topBackground, so callers must use the field names, not the parameter names.
   */
  public SearchLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount
      , Barrier actionBarrier
      , MaterialButton cancelButton
      , FragmentContainerView fragmentContainer
      , ConstraintLayout root
      , View searchBackground
      , MaterialButton searchButton
      , SearchView searchView
      , View topBackground
  ) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cancelButton = cancelButton;
    this.fragmentContainer = fragmentContainer;
    this.container = root;
    this.searchBackground = searchBackground;
    this.searchButton = searchButton;
    this.searchView = searchView;
    this.emptyView = topBackground;
  }
}
