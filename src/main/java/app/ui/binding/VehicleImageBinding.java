/*
 * Binds the vehicle image content, which is inflated directly into a caller-supplied parent.
 * inflate attaches the layout to parent and binds parent itself, so getRoot returns that parent.
 * bind requires a license plate view and a vehicle image view, checked in that order.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.quavedor.common.view.VehicleImageView;
import com.quavedor.licenseplate.LicensePlateView;

import space.electra.R;

public final class VehicleImageBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final LicensePlateView licensePlateView;

  @NonNull
  public final VehicleImageView vehicleImage;

  private VehicleImageBinding(@NonNull View rootView, @NonNull LicensePlateView licensePlateView,
      @NonNull VehicleImageView vehicleImage) {
    this.rootView = rootView;
    this.licensePlateView = licensePlateView;
    this.vehicleImage = vehicleImage;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static VehicleImageBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // parent is checked because it is both the inflation target and the bound root; null throws
    // NullPointerException with the message parent.
    if (parent == null) {
      throw new NullPointerException("parent");
    }

    // With a non-null root, this two-argument inflate attaches the content to parent, so no
    // separate addView follows.
    inflater.inflate(R.layout.vehicle_identyfying_view_vehicle_image, parent);
    return bind(parent);
  }

  @NonNull
  public static VehicleImageBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.licensePlateView;
      LicensePlateView licensePlateView = rootView.findViewById(id);
      if (licensePlateView == null) {
        break missingId;
      }

      id = R.id.vehicleImage;
      VehicleImageView vehicleImage = rootView.findViewById(id);
      if (vehicleImage == null) {
        break missingId;
      }

      // The root is stored without a cast, so any View type is accepted; only the two children
      // must exist and match their classes.
      return new VehicleImageBinding(rootView, licensePlateView, vehicleImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
