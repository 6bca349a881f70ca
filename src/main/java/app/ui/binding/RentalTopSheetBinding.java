/*
 * Binds the rental top sheet, which requires two unlock action buttons, a button row, a pause
 * button, an inner layout, a timer include and a name text. bind checks all seven IDs in order and
 * wraps the timer include in a RentalTimerBinding. Only that timer binding is kept as a field; the
 * other six views are required but dropped. inflate attaches the layout to a parent and binds the
 * parent, so the root is then that parent.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.quavedor.feature.map.rental.views.rental.pauserental.PauseRentalButton;
import com.quavedor.feature.map.rental.views.rental.rentalactionbutton.VehicleActionRentalBasicButton;

import java.util.Objects;

import space.electra.R;

public final class RentalTopSheetBinding implements ViewBinding {
  private final View rootView;

  /**
   * Callers reach the timer view through rentalTimeLayout.rentalTimeView, since this is the only
   * child the binding exposes.
   */
  public final RentalTimerBinding rentalTimeLayout;

  private RentalTopSheetBinding(@NonNull View rootView,
      @NonNull VehicleActionRentalBasicButton actionUnlockSeat,
      @NonNull VehicleActionRentalBasicButton actionUnlockTopCase,
      @NonNull LinearLayout activeRentalButtons, @NonNull PauseRentalButton pauseButton,
      @NonNull ConstraintLayout rentalLayout, @NonNull RentalTimerBinding rentalTimeLayout,
      @NonNull TextView rentalViewName) {
    this.rootView = rootView;
    this.rentalTimeLayout = rentalTimeLayout;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static RentalTopSheetBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.actionUnlockSeat;
      // These checks run in order: seat, top case, button row, pause button, inner layout, timer
      // include, then name text. The first absent ID is the one named in the exception.
      VehicleActionRentalBasicButton actionUnlockSeat = rootView.findViewById(R.id.actionUnlockSeat);
      if (actionUnlockSeat == null) {
        break missingId;
      }

      id = R.id.actionUnlockTopCase;
      VehicleActionRentalBasicButton actionUnlockTopCase = rootView.findViewById(R.id.actionUnlockTopCase);
      if (actionUnlockTopCase == null) {
        break missingId;
      }

      id = R.id.activeRentalButtons;
      LinearLayout activeRentalButtons = rootView.findViewById(R.id.activeRentalButtons);
      if (activeRentalButtons == null) {
        break missingId;
      }

      id = R.id.pauseButton;
      PauseRentalButton pauseButton = rootView.findViewById(R.id.pauseButton);
      if (pauseButton == null) {
        break missingId;
      }

      id = R.id.rentalLayout;
      ConstraintLayout rentalLayout = rootView.findViewById(R.id.rentalLayout);
      if (rentalLayout == null) {
        break missingId;
      }

      id = R.id.rentalTimeLayout;
      View rentalTimeLayout = rootView.findViewById(R.id.rentalTimeLayout);
      if (rentalTimeLayout == null) {
        break missingId;
      }
      // RentalTimerBinding.bind needs this include to be a LinearLayout containing rentalTimer. A
      // missing rentalTimer is reported by that nested call under its own ID, before
      // rentalViewName is checked.
      RentalTimerBinding binding_rentalTimeLayout = RentalTimerBinding.bind(rentalTimeLayout);

      id = R.id.rentalViewName;
      TextView rentalViewName = rootView.findViewById(R.id.rentalViewName);
      if (rentalViewName == null) {
        break missingId;
      }

      // The root is passed uncast, so any view type is accepted; the constructor keeps only the
      // root and the timer binding.
      return new RentalTopSheetBinding(rootView, actionUnlockSeat, actionUnlockTopCase,
          activeRentalButtons, pauseButton, rentalLayout, binding_rentalTimeLayout, rentalViewName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static RentalTopSheetBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    Objects.requireNonNull(parent, "parent");
    // Because the layout is attached to parent, the bind that follows searches the whole parent
    // and returns a binding whose root is parent.
    inflater.inflate(R.layout.rental_top_sheet, parent);
    return RentalTopSheetBinding.bind(parent);
  }
}
