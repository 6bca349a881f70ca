/*
 * Binds a CoordinatorLayout-rooted phone number entry screen with a country code picker, a heading
 * text, a FAB include, a phone edit text and its input layout. bind looks up all five IDs in
 * order, binds the FAB include through FabBinding, and keeps every view except the heading. Any
 * missing ID ends binding with a NullPointerException naming it.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import com.quavedor.common.view.FixedCountryCodePicker;
import com.quavedor.common.view.PasteTextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import app.ui.common.fab.FabBinding;

import space.electra.R;

public final class PhoneNumberEntryBinding implements ViewBinding {
  private final CoordinatorLayout rootView;

  public final FixedCountryCodePicker countryCodePicker;

  public final FabBinding nextStepFabPhoneNumber;

  public final PasteTextInputEditText phoneNumberEditText;

  public final TextInputLayout phoneNumberTextInputLayout;

  private PhoneNumberEntryBinding(@NonNull CoordinatorLayout rootView,
      @NonNull FixedCountryCodePicker countryCodePicker, @NonNull TextView enterMobilePhone,
      @NonNull FabBinding nextStepFab, @NonNull PasteTextInputEditText phoneNumberEditText,
      @NonNull TextInputLayout phoneNumberTextInputLayout) {
    this.rootView = rootView;
    this.countryCodePicker = countryCodePicker;
    this.nextStepFabPhoneNumber = nextStepFab;
    this.phoneNumberEditText = phoneNumberEditText;
    this.phoneNumberTextInputLayout = phoneNumberTextInputLayout;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PhoneNumberEntryBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.countryCodePicker;
      FixedCountryCodePicker countryCodePicker = rootView.findViewById(R.id.countryCodePicker);
      if (countryCodePicker == null) {
        break missingId;
      }

      // enterMobilePhone must be present, but it is only passed to the constructor, which does not
      // store it.
      id = R.id.enterMobilePhone;
      TextView enterMobilePhone = rootView.findViewById(R.id.enterMobilePhone);
      if (enterMobilePhone == null) {
        break missingId;
      }

      // The include's ID nextStepFabPhoneNumber is also the field name. Renaming
      // it in the layout needs this lookup changed too.
      id = R.id.nextStepFabPhoneNumber;
      View nextStepFabPhoneNumber = rootView.findViewById(R.id.nextStepFabPhoneNumber);
      if (nextStepFabPhoneNumber == null) {
        break missingId;
      }
      // This bind runs only after the include was found. Any exception it raises passes out of
      // this method before the edit text and layout are looked up.
      FabBinding nextStepFab = FabBinding.bind(nextStepFabPhoneNumber);

      // Because these lookups come after the FAB, a layout missing both the FAB include and the
      // edit text is reported as missing nextStepFabPhoneNumber.
      id = R.id.phoneNumberEditText;
      PasteTextInputEditText phoneNumberEditText = rootView.findViewById(R.id.phoneNumberEditText);
      if (phoneNumberEditText == null) {
        break missingId;
      }

      id = R.id.phoneNumberTextInputLayout;
      TextInputLayout phoneNumberTextInputLayout = rootView.findViewById(R.id.phoneNumberTextInputLayout);
      if (phoneNumberTextInputLayout == null) {
        break missingId;
      }

      // A root that is not a CoordinatorLayout fails the cast with ClassCastException.
      return new PhoneNumberEntryBinding((CoordinatorLayout) rootView, countryCodePicker,
          enterMobilePhone, nextStepFab, phoneNumberEditText, phoneNumberTextInputLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
