/*
 * Binds the vehicle details bottom sheet, whose content is inflated straight into a
 * caller-supplied parent rather than under a root of its own. inflate adds the layout's views to
 * parent and then binds parent itself, so getRoot returns that parent and every lookup searches
 * it. bind checks sixteen IDs in a fixed order and wraps the vehicle ID row in
 * VehicleIdRowBinding. It returns a binding holding the pricing, reserve, range, location,
 * incentive and walking-distance views, and the first missing ID ends in an exception.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.quavedor.common.view.VehicleIdentifyingImage;
import com.quavedor.feature.map.rental.views.reservation.VehiclePricingItem;
import com.quavedor.feature.map.rental.views.reservation.directcheckin.DirectCheckInButton;
import com.quavedor.feature.map.rental.views.vehicleselected.startreservation.ReserveButton;

import java.util.Objects;

import space.electra.R;

public final class VehicleDetailsSheetBinding implements ViewBinding {
  /**
   * Typed as plain View because it is whatever was passed to bind, which on the inflate path is
   * the caller's parent.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final LinearLayout incentiveInfoContainer;

  @NonNull
  public final TextView incentiveInfoText;

  @NonNull
  public final LinearLayout locationLayout;

  @NonNull
  public final TextView locationText;

  @NonNull
  public final VehiclePricingItem pricePerMinuteLayout;

  @NonNull
  public final LinearLayout rangeLayout;

  @NonNull
  public final TextView rangeText;

  @NonNull
  public final ReserveButton reserveButton;

  @NonNull
  public final VehicleIdRowBinding vehicleIdRowVehicleDetailsBottomSheet;

  @NonNull
  public final VehicleIdentifyingImage vehicleIdentifyingImage;

  @NonNull
  public final LinearLayout vehicleInfoLayoutsContainer;

  @NonNull
  public final LinearLayout walkingDistanceLayout;

  @NonNull
  public final TextView walkingDistanceText;

  @NonNull
  public final TextView walkingDistanceTimeText;

  /**
   * Arguments are matched by position and many share a type, such as LinearLayout and TextView;
   * keep this list in step with the return statement in bind.
   */
  private VehicleDetailsSheetBinding(@NonNull View rootView,
      @NonNull DirectCheckInButton checkinButton, @NonNull LinearLayout incentiveInfoContainer,
      @NonNull TextView incentiveInfoText, @NonNull LinearLayout locationLayout,
      @NonNull TextView locationText, @NonNull VehiclePricingItem pricePerMinuteLayout,
      @NonNull LinearLayout rangeLayout, @NonNull TextView rangeText,
      @NonNull ReserveButton reserveButton, @NonNull LinearLayout selectedVehicleBottomView,
      @NonNull VehicleIdRowBinding vehicleIdRowVehicleDetailsBottomSheet,
      @NonNull VehicleIdentifyingImage vehicleIdentifyingImage,
      @NonNull LinearLayout vehicleInfoLayoutsContainer,
      @NonNull LinearLayout walkingDistanceLayout, @NonNull TextView walkingDistanceText,
      @NonNull TextView walkingDistanceTimeText) {
    this.rootView = rootView;
    this.incentiveInfoContainer = incentiveInfoContainer;
    this.incentiveInfoText = incentiveInfoText;
    this.locationLayout = locationLayout;
    this.locationText = locationText;
    this.pricePerMinuteLayout = pricePerMinuteLayout;
    this.rangeLayout = rangeLayout;
    this.rangeText = rangeText;
    this.reserveButton = reserveButton;
    this.vehicleIdRowVehicleDetailsBottomSheet = vehicleIdRowVehicleDetailsBottomSheet;
    this.vehicleIdentifyingImage = vehicleIdentifyingImage;
    this.vehicleInfoLayoutsContainer = vehicleInfoLayoutsContainer;
    this.walkingDistanceLayout = walkingDistanceLayout;
    this.walkingDistanceText = walkingDistanceText;
    this.walkingDistanceTimeText = walkingDistanceTimeText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static VehicleDetailsSheetBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent fails here with the message parent, before inflation, because the layout needs
    // a container to be inflated into and bound from.
    Objects.requireNonNull(parent, "parent");
    // The two-argument inflate with a non-null root attaches the inflated content to parent, so no
    // separate addView is needed.
    inflater.inflate(R.layout.vehicle_details_bottom_sheet, parent);
    // Binding parent rather than the inflated result means lookups cover everything under parent,
    // including children it already held before this call.
    return bind(parent);
  }

  @NonNull
  public static VehicleDetailsSheetBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.checkinButton;
      // checkinButton is a required lookup: if it is absent, bind throws even when every other
      // view is present.
      DirectCheckInButton checkinButton = rootView.findViewById(id);
      if (checkinButton == null) {
        break missingId;
      }

      id = R.id.incentiveInfoContainer;
      LinearLayout incentiveInfoContainer = rootView.findViewById(id);
      if (incentiveInfoContainer == null) {
        break missingId;
      }

      id = R.id.incentiveInfoText;
      TextView incentiveInfoText = rootView.findViewById(id);
      if (incentiveInfoText == null) {
        break missingId;
      }

      id = R.id.locationLayout;
      LinearLayout locationLayout = rootView.findViewById(id);
      if (locationLayout == null) {
        break missingId;
      }

      id = R.id.locationText;
      TextView locationText = rootView.findViewById(id);
      if (locationText == null) {
        break missingId;
      }

      id = R.id.pricePerMinuteLayout;
      // VehiclePricingItem, ReserveButton and VehicleIdentifyingImage are project view classes;
      // each ID must resolve to that class or a subclass, or the assignment throws
      // ClassCastException.
      VehiclePricingItem pricePerMinuteLayout = rootView.findViewById(id);
      if (pricePerMinuteLayout == null) {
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

      id = R.id.reserveButton;
      ReserveButton reserveButton = rootView.findViewById(id);
      if (reserveButton == null) {
        break missingId;
      }

      id = R.id.selectedVehicleBottomView;
      // selectedVehicleBottomView is also required; a layout without it makes bind throw, naming
      // this ID.
      LinearLayout selectedVehicleBottomView = rootView.findViewById(id);
      if (selectedVehicleBottomView == null) {
        break missingId;
      }

      id = R.id.vehicleIdRowVehicleDetailsBottomSheet;
      View vehicleIdRowVehicleDetailsBottomSheet = rootView.findViewById(id);
      if (vehicleIdRowVehicleDetailsBottomSheet == null) {
        break missingId;
      }
      // VehicleIdRowBinding.bind casts the row to LinearLayout and requires a vehicleIdText child
      // inside it; the returned nested binding is what the field holds.
      VehicleIdRowBinding binding_vehicleIdRowVehicleDetailsBottomSheet = VehicleIdRowBinding.bind(vehicleIdRowVehicleDetailsBottomSheet);

      id = R.id.vehicleIdentifyingImage;
      VehicleIdentifyingImage vehicleIdentifyingImage = rootView.findViewById(id);
      if (vehicleIdentifyingImage == null) {
        break missingId;
      }

      id = R.id.vehicleInfoLayoutsContainer;
      LinearLayout vehicleInfoLayoutsContainer = rootView.findViewById(id);
      if (vehicleInfoLayoutsContainer == null) {
        break missingId;
      }

      id = R.id.walkingDistanceLayout;
      LinearLayout walkingDistanceLayout = rootView.findViewById(id);
      if (walkingDistanceLayout == null) {
        break missingId;
      }

      id = R.id.walkingDistanceText;
      TextView walkingDistanceText = rootView.findViewById(id);
      if (walkingDistanceText == null) {
        break missingId;
      }

      id = R.id.walkingDistanceTimeText;
      TextView walkingDistanceTimeText = rootView.findViewById(id);
      if (walkingDistanceTimeText == null) {
        break missingId;
      }

      // No cast of the root is made, so any View type, including a parent passed from inflate, is
      // accepted.
      return new VehicleDetailsSheetBinding(rootView, checkinButton, incentiveInfoContainer,
          incentiveInfoText, locationLayout, locationText, pricePerMinuteLayout, rangeLayout,
          rangeText, reserveButton, selectedVehicleBottomView,
          binding_vehicleIdRowVehicleDetailsBottomSheet, vehicleIdentifyingImage,
          vehicleInfoLayoutsContainer, walkingDistanceLayout, walkingDistanceText,
          walkingDistanceTimeText);
    }
    // Example: if walkingDistanceTimeText is absent, all fifteen earlier lookups succeed, id is
    // left at R.id.walkingDistanceTimeText, and the message ends with id/walkingDistanceTimeText.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
