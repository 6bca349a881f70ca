/*
 * Binds a progress bar and a rental action button, both of which must exist. The root is kept as a
 * plain View without a cast. inflate adds the layout into a given parent and then binds that
 * parent, so the binding's root is the parent rather than a fresh view.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import java.util.Objects;

import me.zhanghai.android.materialprogressbar.MaterialProgressBar;

import space.electra.R;

public final class RentalActionButtonBinding implements ViewBinding {
  private final View rootView;

  public final MaterialProgressBar progressBar;

  public final Button rentalActionButton;

  private RentalActionButtonBinding(@NonNull View rootView,
      @NonNull MaterialProgressBar progressBar, @NonNull Button rentalActionButton) {
    this.rootView = rootView;
    this.progressBar = progressBar;
    this.rentalActionButton = rentalActionButton;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static RentalActionButtonBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.progressBar;
      MaterialProgressBar progressBar = rootView.findViewById(R.id.progressBar);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.rentalActionButton;
      Button rentalActionButton = rootView.findViewById(R.id.rentalActionButton);
      if (rentalActionButton == null) {
        break missingId;
      }

      return new RentalActionButtonBinding(rootView, progressBar, rentalActionButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static RentalActionButtonBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Fails with a NullPointerException carrying the message "parent" before anything is inflated.
    Objects.requireNonNull(parent, "parent");
    // The two-argument inflate attaches the inflated views to parent. bind is therefore called on
    // parent, which becomes the binding's root, and both lookups search the whole parent.
    inflater.inflate(R.layout.rental_action_button, parent);
    return RentalActionButtonBinding.bind(parent);
  }
}
