/*
 * Binds a group of three name entries (first, last and middle), each made of an edit text and the
 * input layout around it. bind performs six lookups and stores all six views. The root is kept as
 * a plain View and is never cast, so the root's type is never checked. Any missing view ends
 * binding with a NullPointerException naming the first absent ID.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import space.electra.R;

public final class NameFieldsBinding implements ViewBinding {
  /**
   * Typed as View rather than a layout class because bind never casts the root.
   */
  private final View rootView;

  public final TextInputEditText firstNameEditText;

  public final TextInputLayout firstNameInputLayout;

  public final TextInputEditText lastNameEditText;

  public final TextInputLayout lastNameInputLayout;

  public final TextInputEditText middleNameEditText;

  public final TextInputLayout middleNameInputLayout;

  private NameFieldsBinding(@NonNull View rootView, @NonNull TextInputEditText firstNameEditText,
      @NonNull TextInputLayout firstNameInputLayout,
      @NonNull TextInputEditText lastNameEditText,
      @NonNull TextInputLayout lastNameInputLayout,
      @NonNull TextInputEditText middleNameEditText,
      @NonNull TextInputLayout middleNameInputLayout) {
    this.rootView = rootView;
    this.firstNameEditText = firstNameEditText;
    this.firstNameInputLayout = firstNameInputLayout;
    this.lastNameEditText = lastNameEditText;
    this.lastNameInputLayout = lastNameInputLayout;
    this.middleNameEditText = middleNameEditText;
    this.middleNameInputLayout = middleNameInputLayout;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static NameFieldsBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order first, last, then middle, with each edit text before its layout.
    // When several views are missing, only the first in this order is reported. For example, if
    // lastNameEditText and middleNameInputLayout are both absent, the message names
    // lastNameEditText.
    missingId: {
      id = R.id.firstNameEditText;
      TextInputEditText firstNameEditText = rootView.findViewById(R.id.firstNameEditText);
      if (firstNameEditText == null) {
        break missingId;
      }

      id = R.id.firstNameInputLayout;
      TextInputLayout firstNameInputLayout = rootView.findViewById(R.id.firstNameInputLayout);
      if (firstNameInputLayout == null) {
        break missingId;
      }

      id = R.id.lastNameEditText;
      TextInputEditText lastNameEditText = rootView.findViewById(R.id.lastNameEditText);
      if (lastNameEditText == null) {
        break missingId;
      }

      id = R.id.lastNameInputLayout;
      TextInputLayout lastNameInputLayout = rootView.findViewById(R.id.lastNameInputLayout);
      if (lastNameInputLayout == null) {
        break missingId;
      }

      id = R.id.middleNameEditText;
      TextInputEditText middleNameEditText = rootView.findViewById(R.id.middleNameEditText);
      if (middleNameEditText == null) {
        break missingId;
      }

      id = R.id.middleNameInputLayout;
      TextInputLayout middleNameInputLayout = rootView.findViewById(R.id.middleNameInputLayout);
      if (middleNameInputLayout == null) {
        break missingId;
      }

      // rootView is passed through unchanged, so this step cannot throw ClassCastException.
      return new NameFieldsBinding(rootView, firstNameEditText, firstNameInputLayout,
          lastNameEditText, lastNameInputLayout, middleNameEditText, middleNameInputLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
