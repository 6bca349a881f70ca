/*
 * Builds typed references for the email registration screen from its inflated root. bind checks
 * eight IDs in a fixed order and passes the next-step button's subtree to FabBinding.bind. Any
 * null lookup ends bind with a NullPointerException that names the resource. Otherwise the root is
 * cast to CoordinatorLayout and passed to the private constructor with the views that were found.
 * The button's inner views are checked by FabBinding, not here.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import app.ui.common.fab.FabBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import space.electra.R;

/**
 * Typed references for the email registration layout. The root must be a CoordinatorLayout, and
 * nextStepFabEmailPassword is a nested FabBinding.
 */
public final class EmailRegisterBinding implements ViewBinding {
  /**
   * Typed as CoordinatorLayout so callers of getRoot need no cast; the cast in bind is what
   * enforces this type.
   */
  private final CoordinatorLayout root;

  public final TextInputEditText emailEditText;

  public final TextInputLayout emailTextInputLayout;

  public final FabBinding nextStepFabEmailPassword;

  public final TextInputEditText passwordEditText;

  public final TextInputLayout passwordTextInputLayout;

  /**
   * The nextStepFab parameter is stored in the field nextStepFabEmailPassword, so the parameter
   * and field names differ.
   */
  private EmailRegisterBinding(CoordinatorLayout root, ConstraintLayout constraintLayout,
      TextView createAccountMsgText, TextInputEditText emailEditText,
      TextView emailPasswordRegisterHint, TextInputLayout emailTextInputLayout, FabBinding nextStepFab,
      TextInputEditText passwordEditText, TextInputLayout passwordTextInputLayout) {
    this.root = root;
    this.emailEditText = emailEditText;
    this.emailTextInputLayout = emailTextInputLayout;
    this.nextStepFabEmailPassword = nextStepFab;
    this.passwordEditText = passwordEditText;
    this.passwordTextInputLayout = passwordTextInputLayout;
  }

  @Override
  public CoordinatorLayout getRoot() {
    return root;
  }

  /**
   * There is no inflate method, so callers inflate the layout themselves and pass its root here.
   */
  public static EmailRegisterBinding bind(View rootView) {
    // Each lookup sets id first so a missing view can be reported by its resource name.
    int id;
    missingId: {
      id = R.id.constraintLayout;
      ConstraintLayout constraintLayout = rootView.findViewById(id);
      if (constraintLayout == null) {
        break missingId;
      }

      id = R.id.createAccountMsgText;
      TextView createAccountMsgText = rootView.findViewById(id);
      if (createAccountMsgText == null) {
        break missingId;
      }

      id = R.id.emailEditText;
      TextInputEditText emailEditText = rootView.findViewById(id);
      if (emailEditText == null) {
        break missingId;
      }

      id = R.id.emailPasswordRegisterHint;
      TextView emailPasswordRegisterHint = rootView.findViewById(id);
      if (emailPasswordRegisterHint == null) {
        break missingId;
      }

      id = R.id.emailTextInputLayout;
      TextInputLayout emailTextInputLayout = rootView.findViewById(id);
      if (emailTextInputLayout == null) {
        break missingId;
      }

      // The view with ID nextStepFabEmailPassword becomes the field of the same name. Renaming one
      // does not rename the other.
      id = R.id.nextStepFabEmailPassword;
      // Looked up as a plain View because FabBinding.bind takes the root of the button's subtree
      // and does its own lookups inside it.
      View nextStepFabEmailPassword = rootView.findViewById(id);
      if (nextStepFabEmailPassword == null) {
        break missingId;
      }
      // Runs only after the null check above; any exception thrown inside FabBinding.bind
      // propagates from here, before the password views are looked up.
      FabBinding binding_nextStepFab = FabBinding.bind(nextStepFabEmailPassword);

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

      // The cast throws ClassCastException if rootView is not a CoordinatorLayout, and this can
      // happen only after all eight lookups have succeeded.
      return new EmailRegisterBinding((CoordinatorLayout) rootView, constraintLayout,
          createAccountMsgText, emailEditText, emailPasswordRegisterHint, emailTextInputLayout,
          binding_nextStepFab, passwordEditText, passwordTextInputLayout);
    }
    // id is the last ID assigned before the break; for example, a missing passwordEditText
    // produces a message naming that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
