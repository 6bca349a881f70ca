/*
 * Binds an already inflated login form, whose root is a FrameLayout. It gives typed access to the
 * email and password edit fields and their input layouts, the login and forgot-password buttons,
 * and a content-loading progress bar. bind requires eight views, starting with an inner
 * ConstraintLayout, and fails on the first missing one with a NullPointerException naming it.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.quavedor.common.view.ContentLoadingMaterialProgressBar;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import space.electra.R;

public final class LoginBinding implements androidx.viewbinding.ViewBinding {
  /**
   * Root returned by getRoot; bind requires it to be a FrameLayout.
   */
  private final FrameLayout rootView;

  public final TextInputEditText emailEditText;

  public final TextInputLayout emailTextInputLayout;

  public final Button forgotPasswordText;

  public final Button loginButton;

  public final TextInputEditText passwordEditText;

  public final TextInputLayout passwordTextInputLayout;

  public final ContentLoadingMaterialProgressBar progressBar;

  private LoginBinding(FrameLayout rootView, ConstraintLayout constraintLayout,
      TextInputEditText emailEditText,
      TextInputLayout emailTextInputLayout, Button forgotPasswordText,
      Button loginButton, TextInputEditText passwordEditText,
      TextInputLayout passwordTextInputLayout,
      ContentLoadingMaterialProgressBar progressBar) {
    this.rootView = rootView;
    this.emailEditText = emailEditText;
    this.emailTextInputLayout = emailTextInputLayout;
    this.forgotPasswordText = forgotPasswordText;
    this.loginButton = loginButton;
    this.passwordEditText = passwordEditText;
    this.passwordTextInputLayout = passwordTextInputLayout;
    this.progressBar = progressBar;
  }

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Lookups run in this order: constraint layout, email field, email layout, forgot password,
   * login button, password field, password layout, progress bar. For example, a layout lacking
   * both password views reports passwordEditText, since it is checked before
   * passwordTextInputLayout.
   */
  public static LoginBinding bind(View rootView) {
    // id holds the view being looked up, so a failed lookup can be reported
    int id;
    // Breaking out of this block leaves id set to the view that was not found, which the code
    // after the block reports.
    missingId: {
      id = R.id.constraintLayout;
      ConstraintLayout constraintLayout = rootView.findViewById(id);
      if (constraintLayout == null) {
        break missingId;
      }

      id = R.id.emailEditText;
      TextInputEditText emailEditText = rootView.findViewById(id);
      if (emailEditText == null) {
        break missingId;
      }

      id = R.id.emailTextInputLayout;
      TextInputLayout emailTextInputLayout = rootView.findViewById(id);
      if (emailTextInputLayout == null) {
        break missingId;
      }

      id = R.id.forgotPasswordText;
      Button forgotPasswordText = rootView.findViewById(id);
      if (forgotPasswordText == null) {
        break missingId;
      }

      id = R.id.loginButton;
      Button loginButton = rootView.findViewById(id);
      if (loginButton == null) {
        break missingId;
      }

      id = R.id.passwordEditText;
      TextInputEditText passwordEditText = rootView.findViewById(id);
      if (passwordEditText == null) {
        break missingId;
      }

      id = R.id.passwordTextInputLayout;
      TextInputLayout passwordTextInputLayout = rootView.findViewById(id);
      if (passwordTextInputLayout == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ContentLoadingMaterialProgressBar progressBar = rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      // The root is cast after every lookup succeeds, so a root that is not a FrameLayout throws a
      // ClassCastException here rather than the missing-view error.
      return new LoginBinding((FrameLayout) rootView, constraintLayout, emailEditText,
          emailTextInputLayout, forgotPasswordText, loginButton, passwordEditText,
          passwordTextInputLayout, progressBar);
    }
    // Produces a name such as package:id/loginButton from the failed ID, so the exception shows
    // which view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
