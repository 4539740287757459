/*
 * Holds the views of a login form layout with email and password fields, and declares no bound
 * variables. The constructor takes eight views in a fixed order and keeps six of them as fields.
 */
package app.sticker.databinding;

import android.view.View;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

public abstract class LoginFormBinding extends ViewDataBinding {

  public final AppCompatImageView clearIcon;
  public final AppCompatEditText emailField;
  public final View loginDivider;
  public final AppCompatEditText passwordField;
  public final ProgressBar progressBar;
  public final MaterialButton submitButton;

  /**
   * linkText and tipText are accepted so the order matches, but neither is stored.
   */
  public LoginFormBinding(Object _bindingComponent, View _root, int _localFieldCount
      , MaterialButton submitButton
      , AppCompatEditText emailField
      , AppCompatEditText passwordField
      , AppCompatImageView clearIcon
      , ProgressBar progressBar
      , View loginDivider
      , AppCompatTextView linkText
      , AppCompatTextView tipText
  ) {
    super(_bindingComponent, _root, _localFieldCount);
    this.submitButton = submitButton;
    this.emailField = emailField;
    this.passwordField = passwordField;
    this.clearIcon = clearIcon;
    this.progressBar = progressBar;
    this.loginDivider = loginDivider;
  }
}
