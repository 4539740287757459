/*
 * Holds the email-login layout's views and its EmailLoginViewModel, and leaves setting that model
 * to a subclass. The constructor receives the mapped views in a fixed order and keeps five of the
 * six as fields.
 */
package app.sticker.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.rallevex.sticker.login.email.EmailLoginViewModel;

public abstract class EmailLoginBinding extends ViewDataBinding {

  /**
   * Set only by the subclass's setViewModel, and read back through getViewModel().
   */
  protected EmailLoginViewModel mViewModel;
  public final MaterialButton loginButton;
  public final ConstraintLayout loginContainer;
  public final AppCompatEditText emailInput;
  public final View divider;
  public final View progressOverlay;

  /**
   * The iconImage argument is taken so the view order matches, but it is not stored in any field.
   */
  public EmailLoginBinding(Object _bindingComponent, View _root, int _localFieldCount
      , MaterialButton loginButton
      , ConstraintLayout loginContainer
      , AppCompatEditText emailInput
      , AppCompatImageView iconImage
      , View divider
      , View progressOverlay
  ) {
    super(_bindingComponent, _root, _localFieldCount);
    this.loginButton = loginButton;
    this.loginContainer = loginContainer;
    this.emailInput = emailInput;
    this.divider = divider;
    this.progressOverlay = progressOverlay;
  }

  public abstract void setViewModel(EmailLoginViewModel ViewModel);

  public EmailLoginViewModel getViewModel() {
    return mViewModel;
  }
}
