/*
 * Binds a ConstraintLayout-rooted layout that must contain an end rental button and a QR checkout
 * button. Both are checked in that order, but only the QR checkout button is stored for callers.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.quavedor.feature.map.rental.views.rental.endrental.EndActiveRentalButton;

import space.electra.R;

public final class EndRentalButtonsBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final Button qrCheckoutButton;

  private EndRentalButtonsBinding(@NonNull ConstraintLayout rootView,
      @NonNull EndActiveRentalButton endRentalButton, @NonNull Button qrCheckoutButton) {
    this.rootView = rootView;
    this.qrCheckoutButton = qrCheckoutButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EndRentalButtonsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.endRentalButton;
      // This lookup is the first one, so when both buttons are missing the exception names
      // endRentalButton. The button is passed to the constructor but never kept.
      EndActiveRentalButton endRentalButton = rootView.findViewById(R.id.endRentalButton);
      if (endRentalButton == null) {
        break missingId;
      }

      id = R.id.qrCheckoutButton;
      Button qrCheckoutButton = rootView.findViewById(R.id.qrCheckoutButton);
      if (qrCheckoutButton == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout fails here with ClassCastException.
      return new EndRentalButtonsBinding((ConstraintLayout) rootView, endRentalButton,
          qrCheckoutButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
