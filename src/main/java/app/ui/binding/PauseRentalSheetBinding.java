/*
 * Binds the sheet shown while a rental is paused: a timer, pause location, range text, a checkout
 * button, a vehicle image and an included vehicle id row. bind looks up thirteen ids under the
 * root in a fixed order, wraps the included row in a VehicleIdRowBinding, and throws a
 * NullPointerException naming the first id not found. Six views and the row binding become fields;
 * the end-rental button and the layout containers must exist but are not kept. inflate attaches
 * the sheet to a parent and binds from that parent.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.quavedor.common.view.TimerTextView;
import com.quavedor.common.view.VehicleIdentifyingImage;
import com.quavedor.feature.map.rental.views.pause.endrental.EndPauseRentalButton;

import java.util.Objects;

import space.electra.R;

public final class PauseRentalSheetBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  /**
   * Holds the view found by the pauseActiveRentalTimeTimer id; the field name differs from the id,
   * so search by the id when tracing it in the layout.
   */
  @NonNull
  public final TimerTextView pauseTimer;

  @NonNull
  public final LinearLayout pauseLocationLayout;

  @NonNull
  public final TextView pauseLocationText;

  @NonNull
  public final Button qrPauseCheckoutButton;

  @NonNull
  public final TextView rangeText;

  /**
   * Named after the include id, while the constructor receives it as vehicleIdRow.
   */
  @NonNull
  public final VehicleIdRowBinding vehicleIdRowPauseRentalSheet;

  @NonNull
  public final VehicleIdentifyingImage vehicleIdentifyingImage;

  /**
   * Parameters follow the order of the lookups in bind; endRentalWhilePausedButton, linearLayout,
   * pauseLayout, pauseTimeLayout, pauseViewName and rangeLayout are required but not stored.
   */
  private PauseRentalSheetBinding(@NonNull View rootView,
      @NonNull EndPauseRentalButton endRentalWhilePausedButton, @NonNull LinearLayout linearLayout,
      @NonNull TimerTextView pauseActiveRentalTimeTimer, @NonNull ConstraintLayout pauseLayout,
      @NonNull LinearLayout pauseLocationLayout, @NonNull TextView pauseLocationText,
      @NonNull LinearLayout pauseTimeLayout, @NonNull TextView pauseViewName,
      @NonNull Button qrPauseCheckoutButton, @NonNull LinearLayout rangeLayout,
      @NonNull TextView rangeText, @NonNull VehicleIdRowBinding vehicleIdRow,
      @NonNull VehicleIdentifyingImage vehicleIdentifyingImage) {
    this.rootView = rootView;
    this.pauseTimer = pauseActiveRentalTimeTimer;
    this.pauseLocationLayout = pauseLocationLayout;
    this.pauseLocationText = pauseLocationText;
    this.qrPauseCheckoutButton = qrPauseCheckoutButton;
    this.rangeText = rangeText;
    this.vehicleIdRowPauseRentalSheet = vehicleIdRow;
    this.vehicleIdentifyingImage = vehicleIdentifyingImage;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static PauseRentalSheetBinding bind(@NonNull View rootView) {
    int id;
    // A break from any step skips the constructor and leaves id at the failed lookup; with all
    // views present except rangeLayout, the first nine steps pass and the message names
    // rangeLayout.
    missingId: {
      id = R.id.endRentalWhilePausedButton;
      EndPauseRentalButton endRentalWhilePausedButton = rootView.findViewById(id);
      if (endRentalWhilePausedButton == null) {
        break missingId;
      }

      id = R.id.linearLayout;
      LinearLayout linearLayout = rootView.findViewById(id);
      if (linearLayout == null) {
        break missingId;
      }

      id = R.id.pauseActiveRentalTimeTimer;
      TimerTextView pauseActiveRentalTimeTimer = rootView.findViewById(id);
      if (pauseActiveRentalTimeTimer == null) {
        break missingId;
      }

      id = R.id.pauseLayout;
      ConstraintLayout pauseLayout = rootView.findViewById(id);
      if (pauseLayout == null) {
        break missingId;
      }

      id = R.id.pauseLocationLayout;
      LinearLayout pauseLocationLayout = rootView.findViewById(id);
      if (pauseLocationLayout == null) {
        break missingId;
      }

      id = R.id.pauseLocationText;
      TextView pauseLocationText = rootView.findViewById(id);
      if (pauseLocationText == null) {
        break missingId;
      }

      id = R.id.pauseTimeLayout;
      LinearLayout pauseTimeLayout = rootView.findViewById(id);
      if (pauseTimeLayout == null) {
        break missingId;
      }

      id = R.id.pauseViewName;
      TextView pauseViewName = rootView.findViewById(id);
      if (pauseViewName == null) {
        break missingId;
      }

      id = R.id.qrPauseCheckoutButton;
      Button qrPauseCheckoutButton = rootView.findViewById(id);
      if (qrPauseCheckoutButton == null) {
        break missingId;
      }

      id = R.id.rangeLayout;
      LinearLayout rangeLayout = rootView.findViewById(id);
      if (rangeLayout == null) {
        break missingId;
      }

      id = R.id.rangeText;
      TextView rangeText = rootView.findViewById(id);
      if (rangeText == null) {
        break missingId;
      }

      id = R.id.vehicleIdRowPauseRentalSheet;
      View vehicleIdRowPauseRentalSheet = rootView.findViewById(id);
      if (vehicleIdRowPauseRentalSheet == null) {
        break missingId;
      }
      // The included row gets its own binding, and its views are reached through
      // vehicleIdRowPauseRentalSheet.
      VehicleIdRowBinding binding_vehicleIdRow = VehicleIdRowBinding.bind(vehicleIdRowPauseRentalSheet);

      // Checked after the row binding is built, so when this image is absent
      // VehicleIdRowBinding.bind has already run before the exception.
      id = R.id.vehicleIdentifyingImage;
      VehicleIdentifyingImage vehicleIdentifyingImage = rootView.findViewById(id);
      if (vehicleIdentifyingImage == null) {
        break missingId;
      }

      // The row is passed as its binding, not as the raw include view.
      return new PauseRentalSheetBinding(rootView, endRentalWhilePausedButton, linearLayout,
          pauseActiveRentalTimeTimer, pauseLayout, pauseLocationLayout, pauseLocationText,
          pauseTimeLayout, pauseViewName, qrPauseCheckoutButton, rangeLayout, rangeText,
          binding_vehicleIdRow, vehicleIdentifyingImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static PauseRentalSheetBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    Objects.requireNonNull(parent, "parent");
    // Adds the sheet's views to parent; bind then starts its search at parent, so getRoot returns
    // parent, and a view already in parent with one of these ids may be matched instead.
    inflater.inflate(R.layout.pause_rental_top_sheet, parent);
    return bind(parent);
  }
}
