/*
 * Binds a ConstraintLayout-rooted layout holding a rental date text and a timer include. The
 * include is wrapped in a RentalTimerBinding, so callers reach the timer view through
 * minutesTextLayout.rentalTimeView.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import space.electra.R;

public final class CurrentRentalBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final TextView currentRentalDateText;

  public final RentalTimerBinding minutesTextLayout;

  private CurrentRentalBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView currentRentalDateText, @NonNull RentalTimerBinding minutesTextLayout) {
    this.rootView = rootView;
    this.currentRentalDateText = currentRentalDateText;
    this.minutesTextLayout = minutesTextLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CurrentRentalBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.currentRentalDateText;
      TextView currentRentalDateText = rootView.findViewById(R.id.currentRentalDateText);
      if (currentRentalDateText == null) {
        break missingId;
      }

      id = R.id.minutesTextLayout;
      View minutesTextLayout = rootView.findViewById(R.id.minutesTextLayout);
      if (minutesTextLayout == null) {
        break missingId;
      }
      // RentalTimerBinding.bind needs this include view to be a LinearLayout that contains
      // rentalTimer. If rentalTimer is missing, the exception it throws names rentalTimer rather
      // than minutesTextLayout.
      RentalTimerBinding binding_minutesTextLayout = RentalTimerBinding.bind(minutesTextLayout);

      // The cast requires the root itself to be a ConstraintLayout, otherwise ClassCastException.
      return new CurrentRentalBinding((ConstraintLayout) rootView, currentRentalDateText,
          binding_minutesTextLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
