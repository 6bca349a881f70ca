package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.quavedor.common.view.TimerTextView;

import space.electra.R;

/**
 * Also bound as a nested include by other bindings, which pass the include's view as root. That
 * view must be a LinearLayout containing rentalTimer (exposed as rentalTimeView).
 */
public final class RentalTimerBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final TimerTextView rentalTimeView;

  private RentalTimerBinding(@NonNull LinearLayout rootView, @NonNull TimerTextView rentalTimer) {
    this.rootView = rootView;
    this.rentalTimeView = rentalTimer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RentalTimerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.rentalTimer;
      TimerTextView rentalTimer = rootView.findViewById(R.id.rentalTimer);
      if (rentalTimer == null) {
        break missingId;
      }

      return new RentalTimerBinding((LinearLayout) rootView, rentalTimer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
