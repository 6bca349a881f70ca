/*
 * Binds the registration-success screen, a ScrollView root with an OK button, a promo code button
 * and two texts. bind requires all four ids, throws a NullPointerException naming the first one
 * not found, and keeps only the two buttons as fields.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import space.electra.R;

public final class RegistrationSuccessBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final Button okButton;

  @NonNull
  public final Button promoCodeButton;

  /**
   * The two text views are accepted so that bind's checks cover them, but they are not stored.
   */
  private RegistrationSuccessBinding(@NonNull ScrollView rootView, @NonNull Button okButton,
      @NonNull Button promoCodeButton, @NonNull TextView receivedRegistrationText,
      @NonNull TextView thankYouText) {
    this.rootView = rootView;
    this.okButton = okButton;
    this.promoCodeButton = promoCodeButton;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static RegistrationSuccessBinding bind(@NonNull View rootView) {
    int id;
    // okButton is checked first: if both buttons are absent, the message names okButton and the
    // later steps never run.
    missingId: {
      id = R.id.okButton;
      Button okButton = rootView.findViewById(id);
      if (okButton == null) {
        break missingId;
      }

      id = R.id.promoCodeButton;
      Button promoCodeButton = rootView.findViewById(id);
      if (promoCodeButton == null) {
        break missingId;
      }

      id = R.id.receivedRegistrationText;
      TextView receivedRegistrationText = rootView.findViewById(id);
      if (receivedRegistrationText == null) {
        break missingId;
      }

      id = R.id.thankYouText;
      TextView thankYouText = rootView.findViewById(id);
      if (thankYouText == null) {
        break missingId;
      }

      // The ScrollView cast follows all four lookups, so a full set of ids under a root of another
      // type still throws, as ClassCastException.
      return new RegistrationSuccessBinding((ScrollView) rootView, okButton, promoCodeButton,
          receivedRegistrationText, thankYouText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
