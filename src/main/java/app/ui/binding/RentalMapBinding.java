/*
 * Binds the rental map screen. bind looks up twenty view IDs in alphabetical order and stops at
 * the first missing one with a NullPointerException that names it. The end-rental buttons are
 * bound as a nested EndRentalButtonsBinding built from their own subtree root. Once every lookup
 * succeeds, the root is cast to CoordinatorLayout and passed to the private constructor twice, as
 * root and as rootView, along with all the views found. Every public field is therefore non-null
 * once bind returns.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import com.quavedor.common.view.MapInfoWindow;
import com.quavedor.feature.map.rental.views.errordismissal.PolicyErrorDismissalViewGroup;
import com.quavedor.feature.map.rental.views.honk.HonkButton;
import com.quavedor.feature.map.rental.views.pause.PauseRentalViewGroup;
import com.quavedor.feature.map.rental.views.pause.resumerental.ResumeRentalButton;
import com.quavedor.feature.map.rental.views.rental.RentalViewGroup;
import com.quavedor.feature.map.rental.views.rental.afterrental.AfterRentalViewGroup;
import com.quavedor.feature.map.rental.views.reservation.ReservationViewGroup;
import com.quavedor.feature.map.rental.views.reservation.startrental.StartRentalButton;
import com.quavedor.feature.map.rental.views.vehicleselected.VehicleSelectedViewGroup;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.mapbox.mapboxsdk.maps.MapView;

import space.electra.R;

public final class RentalMapBinding implements ViewBinding {
  /**
   * Refers to the same object as the rootView constructor argument; both come from casting the
   * root passed to bind.
   */
  private final CoordinatorLayout root;

  /**
   * Holds a nested binding built by EndRentalButtonsBinding.bind from the view with ID
   * buttonsEndRentalMap, not that view itself.
   */
  public final EndRentalButtonsBinding buttonsEndRentalMap;

  public final FloatingActionButton centerCameraFab;

  public final LinearLayout fabContainer;

  public final MapView mapView;

  public final ImageView menuButton;

  public final MapInfoWindow nearbyIncentiveObjectInfo;

  public final Button parkingRulesButton;

  public final PauseRentalViewGroup pauseRentalView;

  public final ReservationViewGroup reservationView;

  public final Button ridingRulesButton;

  public final Button scanQrCodeButton;

  public final VehicleSelectedViewGroup selectedVehicleView;

  public final StartRentalButton startRentalButton;

  /**
   * Parameters follow the alphabetical order of the lookups in bind, with the root passed a second
   * time as rootView between ridingRulesButton and scanQrCodeButton.
   */
  private RentalMapBinding(CoordinatorLayout root, AfterRentalViewGroup afterRentalView,
      LinearLayout bottomButtonsPanel, EndRentalButtonsBinding buttonsEndRentalMap,
      FloatingActionButton centerCameraFab, LinearLayout fabContainer, LinearLayout fabsLayout,
      HonkButton honkFab, MapView mapView, ImageView menuButton,
      MapInfoWindow nearbyIncentiveObjectInfo, Button parkingRulesButton,
      PauseRentalViewGroup pauseRentalView, PolicyErrorDismissalViewGroup policyErrorDismissal,
      RentalViewGroup rentalView, ReservationViewGroup reservationView,
      ResumeRentalButton resumeRentalButton, Button ridingRulesButton, CoordinatorLayout rootView,
      Button scanQrCodeButton, VehicleSelectedViewGroup selectedVehicleView,
      StartRentalButton startRentalButton) {
    this.root = root;
    this.buttonsEndRentalMap = buttonsEndRentalMap;
    this.centerCameraFab = centerCameraFab;
    this.fabContainer = fabContainer;
    this.mapView = mapView;
    this.menuButton = menuButton;
    this.nearbyIncentiveObjectInfo = nearbyIncentiveObjectInfo;
    this.parkingRulesButton = parkingRulesButton;
    this.pauseRentalView = pauseRentalView;
    this.reservationView = reservationView;
    this.ridingRulesButton = ridingRulesButton;
    this.scanQrCodeButton = scanQrCodeButton;
    this.selectedVehicleView = selectedVehicleView;
    this.startRentalButton = startRentalButton;
  }

  @Override
  public CoordinatorLayout getRoot() {
    return root;
  }

  /**
   * Expects the inflated screen root; there is no inflate method, so callers inflate the layout
   * themselves.
   */
  public static RentalMapBinding bind(View rootView) {
    // Each lookup sets id first so a missing view can be reported by its resource name.
    int id;
    missingId: {
      id = R.id.afterRentalView;
      AfterRentalViewGroup afterRentalView = rootView.findViewById(id);
      if (afterRentalView == null) {
        break missingId;
      }

      id = R.id.bottomButtonsPanel;
      LinearLayout bottomButtonsPanel = rootView.findViewById(id);
      if (bottomButtonsPanel == null) {
        break missingId;
      }

      id = R.id.buttonsEndRentalMap;
      // Kept as a plain View because EndRentalButtonsBinding.bind takes the root of that subtree
      // and binds its contents itself.
      View buttonsEndRentalMap = rootView.findViewById(id);
      if (buttonsEndRentalMap == null) {
        break missingId;
      }
      // Runs before centerCameraFab is looked up, so an exception from the nested bind stops the
      // outer bind at this point and is not turned into the message below.
      EndRentalButtonsBinding binding_buttonsEndRentalMap = EndRentalButtonsBinding.bind(buttonsEndRentalMap);

      id = R.id.centerCameraFab;
      FloatingActionButton centerCameraFab = rootView.findViewById(id);
      if (centerCameraFab == null) {
        break missingId;
      }

      id = R.id.fabContainer;
      LinearLayout fabContainer = rootView.findViewById(id);
      if (fabContainer == null) {
        break missingId;
      }

      id = R.id.fabsLayout;
      LinearLayout fabsLayout = rootView.findViewById(id);
      if (fabsLayout == null) {
        break missingId;
      }

      id = R.id.honkFab;
      HonkButton honkFab = rootView.findViewById(id);
      if (honkFab == null) {
        break missingId;
      }

      id = R.id.mapView;
      MapView mapView = rootView.findViewById(id);
      if (mapView == null) {
        break missingId;
      }

      id = R.id.menuButton;
      ImageView menuButton = rootView.findViewById(id);
      if (menuButton == null) {
        break missingId;
      }

      id = R.id.nearbyIncentiveObjectInfo;
      MapInfoWindow nearbyIncentiveObjectInfo = rootView.findViewById(id);
      if (nearbyIncentiveObjectInfo == null) {
        break missingId;
      }

      id = R.id.parkingRulesButton;
      Button parkingRulesButton = rootView.findViewById(id);
      if (parkingRulesButton == null) {
        break missingId;
      }

      id = R.id.pauseRentalView;
      PauseRentalViewGroup pauseRentalView = rootView.findViewById(id);
      if (pauseRentalView == null) {
        break missingId;
      }

      id = R.id.policyErrorDismissal;
      PolicyErrorDismissalViewGroup policyErrorDismissal = rootView.findViewById(id);
      if (policyErrorDismissal == null) {
        break missingId;
      }

      id = R.id.rentalView;
      RentalViewGroup rentalView = rootView.findViewById(id);
      if (rentalView == null) {
        break missingId;
      }

      id = R.id.reservationView;
      ReservationViewGroup reservationView = rootView.findViewById(id);
      if (reservationView == null) {
        break missingId;
      }

      id = R.id.resumeRentalButton;
      ResumeRentalButton resumeRentalButton = rootView.findViewById(id);
      if (resumeRentalButton == null) {
        break missingId;
      }

      id = R.id.ridingRulesButton;
      Button ridingRulesButton = rootView.findViewById(id);
      if (ridingRulesButton == null) {
        break missingId;
      }

      // The cast sits between ridingRulesButton and scanQrCodeButton, following the alphabetical
      // parameter order. A root that is not a CoordinatorLayout throws ClassCastException here,
      // after seventeen lookups have already passed.
      CoordinatorLayout rootView2 = (CoordinatorLayout) rootView;

      id = R.id.scanQrCodeButton;
      Button scanQrCodeButton = rootView.findViewById(id);
      if (scanQrCodeButton == null) {
        break missingId;
      }

      id = R.id.selectedVehicleView;
      VehicleSelectedViewGroup selectedVehicleView = rootView.findViewById(id);
      if (selectedVehicleView == null) {
        break missingId;
      }

      id = R.id.startRentalButton;
      StartRentalButton startRentalButton = rootView.findViewById(id);
      if (startRentalButton == null) {
        break missingId;
      }

      // rootView is cast again for the root parameter, so root and rootView2 refer to the same
      // CoordinatorLayout.
      return new RentalMapBinding((CoordinatorLayout) rootView, afterRentalView, bottomButtonsPanel,
          binding_buttonsEndRentalMap, centerCameraFab, fabContainer, fabsLayout, honkFab, mapView,
          menuButton, nearbyIncentiveObjectInfo, parkingRulesButton, pauseRentalView,
          policyErrorDismissal, rentalView, reservationView, resumeRentalButton, ridingRulesButton,
          rootView2, scanQrCodeButton, selectedVehicleView, startRentalButton);
    }
    // For example, a layout without policyErrorDismissal leaves id at that ID, and the message
    // names it even if IDs later in the order are missing too.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
