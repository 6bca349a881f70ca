/*
 * Binds a vehicle ID row whose root LinearLayout also serves as the row's container and holds one
 * required text child; bind casts the root, looks up vehicleIdText and throws, naming that ID, if
 * it is missing.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import space.electra.R;

public final class VehicleIdRowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout vehicleIdLayout;

  @NonNull
  public final TextView vehicleIdText;

  private VehicleIdRowBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout vehicleIdContainer, @NonNull TextView vehicleIdText) {
    this.rootView = rootView;
    // vehicleIdLayout is the same object as the root, because bind passes the cast rootView for
    // both parameters.
    this.vehicleIdLayout = vehicleIdContainer;
    this.vehicleIdText = vehicleIdText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VehicleIdRowBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The cast happens before any lookup, so a root that is not a LinearLayout throws
      // ClassCastException rather than the missing-ID error.
      LinearLayout vehicleIdContainer = (LinearLayout) rootView;

      id = R.id.vehicleIdText;
      TextView vehicleIdText = rootView.findViewById(id);
      if (vehicleIdText == null) {
        break missingId;
      }

      return new VehicleIdRowBinding((LinearLayout) rootView, vehicleIdContainer, vehicleIdText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
