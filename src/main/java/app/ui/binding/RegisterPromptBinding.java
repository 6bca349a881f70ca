/*
 * Checks that a registration prompt layout holds its logo and three texts, then wraps the
 * ConstraintLayout root. None of the four views is kept as a field, so callers reach them only
 * through getRoot. bind still fails with a NullPointerException naming the first id not found, and
 * the cast fails for a root of another type.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import space.electra.R;

public final class RegisterPromptBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Ignores every argument but the root.
   */
  private RegisterPromptBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView logo,
      @NonNull TextView registerForFreeText, @NonNull TextView registerPayAsYouGoText,
      @NonNull TextView toRegisterYouNeedText) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RegisterPromptBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order logo, registerForFreeText, registerPayAsYouGoText,
    // toRegisterYouNeedText, and that order decides which id the exception names.
    missingId: {
      id = R.id.logo;
      ImageView logo = rootView.findViewById(id);
      if (logo == null) {
        break missingId;
      }

      id = R.id.registerForFreeText;
      TextView registerForFreeText = rootView.findViewById(id);
      if (registerForFreeText == null) {
        break missingId;
      }

      id = R.id.registerPayAsYouGoText;
      TextView registerPayAsYouGoText = rootView.findViewById(id);
      if (registerPayAsYouGoText == null) {
        break missingId;
      }

      id = R.id.toRegisterYouNeedText;
      TextView toRegisterYouNeedText = rootView.findViewById(id);
      if (toRegisterYouNeedText == null) {
        break missingId;
      }

      return new RegisterPromptBinding((ConstraintLayout) rootView, logo, registerForFreeText,
          registerPayAsYouGoText, toRegisterYouNeedText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
