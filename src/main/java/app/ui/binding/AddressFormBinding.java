/*
 * Binds the address form's views from an already-inflated root into final fields, and fails fast
 * when the layout lacks any expected ID. bind checks the IDs in a fixed order and stops at the
 * first findViewById that returns null. The private constructor is reached only after every lookup
 * has succeeded, so each public field is non-null for the life of the binding. The root is kept as
 * a plain View, so bind performs no cast and accepts any root type.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.quavedor.common.view.FixedCountryCodePicker;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import space.electra.R;

public final class AddressFormBinding implements ViewBinding {
  /**
   * Kept exactly as passed to bind; there is no inflate method here, so the caller inflates and
   * attaches this view.
   */
  private final View rootView;

  public final TextInputEditText cityEditText;

  public final TextInputLayout cityInputLayout;

  public final FixedCountryCodePicker countryPicker;

  public final TextInputEditText postcodeEditText;

  public final TextInputLayout postcodeInputLayout;

  public final TextInputEditText stateEditText;

  public final TextInputLayout stateInputLayout;

  public final TextInputEditText streetAddressEditText;

  public final TextInputLayout streetInputLayout;

  /**
   * Private so that bind is the only way to get an instance; it receives every looked-up view,
   * including addressHeader, which bind requires like the rest.
   */
  private AddressFormBinding(View rootView, TextView addressHeader, TextInputEditText cityEditText,
      TextInputLayout cityInputLayout, FixedCountryCodePicker countryPicker,
      TextInputEditText postcodeEditText, TextInputLayout postcodeInputLayout,
      TextInputEditText stateEditText, TextInputLayout stateInputLayout,
      TextInputEditText streetAddressEditText, TextInputLayout streetInputLayout) {
    this.rootView = rootView;
    this.cityEditText = cityEditText;
    this.cityInputLayout = cityInputLayout;
    this.countryPicker = countryPicker;
    this.postcodeEditText = postcodeEditText;
    this.postcodeInputLayout = postcodeInputLayout;
    this.stateEditText = stateEditText;
    this.stateInputLayout = stateInputLayout;
    this.streetAddressEditText = streetAddressEditText;
    this.streetInputLayout = streetInputLayout;
  }

  @Override
  public View getRoot() {
    return rootView;
  }

  /**
   * findViewById searches rootView and all its descendants, so rootView may be the form itself or
   * any ancestor holding these IDs; getRoot then returns that same view.
   */
  public static AddressFormBinding bind(View rootView) {
    // Each lookup sets id first so a missing view can be reported by its resource name.
    int id;
    // The labeled block lets any failed lookup jump straight to the throw below and skip the
    // return; at that point id still holds the ID that was not found.
    missingId: {
      // addressHeader is checked first, so a layout missing both it and cityEditText is reported
      // as missing addressHeader.
      id = R.id.addressHeader;
      TextView addressHeader = rootView.findViewById(id);
      if (addressHeader == null) {
        break missingId;
      }

      id = R.id.cityEditText;
      TextInputEditText cityEditText = rootView.findViewById(id);
      if (cityEditText == null) {
        break missingId;
      }

      id = R.id.cityInputLayout;
      TextInputLayout cityInputLayout = rootView.findViewById(id);
      if (cityInputLayout == null) {
        break missingId;
      }

      id = R.id.countryPicker;
      FixedCountryCodePicker countryPicker = rootView.findViewById(id);
      if (countryPicker == null) {
        break missingId;
      }

      id = R.id.postcodeEditText;
      TextInputEditText postcodeEditText = rootView.findViewById(id);
      if (postcodeEditText == null) {
        break missingId;
      }

      id = R.id.postcodeInputLayout;
      TextInputLayout postcodeInputLayout = rootView.findViewById(id);
      if (postcodeInputLayout == null) {
        break missingId;
      }

      id = R.id.stateEditText;
      TextInputEditText stateEditText = rootView.findViewById(id);
      if (stateEditText == null) {
        break missingId;
      }

      id = R.id.stateInputLayout;
      TextInputLayout stateInputLayout = rootView.findViewById(id);
      if (stateInputLayout == null) {
        break missingId;
      }

      id = R.id.streetAddressEditText;
      TextInputEditText streetAddressEditText = rootView.findViewById(id);
      if (streetAddressEditText == null) {
        break missingId;
      }

      id = R.id.streetInputLayout;
      TextInputLayout streetInputLayout = rootView.findViewById(id);
      if (streetInputLayout == null) {
        break missingId;
      }

      return new AddressFormBinding(rootView, addressHeader, cityEditText, cityInputLayout,
          countryPicker, postcodeEditText, postcodeInputLayout, stateEditText, stateInputLayout,
          streetAddressEditText, streetInputLayout);
    }
    // getResourceName returns the package:type/entry form, so a missing cityEditText gives a
    // message ending in id/cityEditText; an ID unknown to these resources makes it throw
    // Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing rather than returning null means callers never receive a partly bound form.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
