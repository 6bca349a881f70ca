/*
 * Binds the profile settings screen: a ScrollView root holding the texts, rows, custom access view
 * and sign-out button that the settings UI reads and updates. There is only bind here, so the
 * caller supplies an already inflated tree. bind fetches seventeen views by ID in alphabetical
 * order and stops at the first missing one. When every lookup succeeds, the root cast to
 * ScrollView and the found views are passed by position to the private constructor. The
 * constructor stores them in public final fields, which callers use directly.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.quavedor.feature.settings.AllowAccessView;

import space.electra.R;

public final class ProfileSettingsBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final TextView addressText;

  @NonNull
  public final AllowAccessView allowAccessView;

  @NonNull
  public final LinearLayout birthDateLayout;

  @NonNull
  public final TextView birthDateText;

  @NonNull
  public final TextView changePasswordText;

  @NonNull
  public final LinearLayout emailLayout;

  @NonNull
  public final TextView emailText;

  @NonNull
  public final LinearLayout legalDocumentsUpdateSection;

  @NonNull
  public final TextView measureUnitsCurrentText;

  @NonNull
  public final LinearLayout measureUnitsLayout;

  @NonNull
  public final LinearLayout profileNameLayout;

  @NonNull
  public final Button signOutButton;

  /**
   * Held as a TextView, so only TextView members are available on it without a cast.
   */
  @NonNull
  public final TextView updateDriverLicenseLayout;

  @NonNull
  public final TextView updateIdentityCardLayout;

  @NonNull
  public final TextView updateOnfido;

  @NonNull
  public final TextView updateSelfieCardLayout;

  @NonNull
  public final TextView userNameText;

  /**
   * Arguments are matched by position and many share a type, so swapping two TextViews would still
   * compile but wire the wrong views; keep this list in step with the return statement in bind.
   */
  private ProfileSettingsBinding(@NonNull ScrollView rootView, @NonNull TextView addressText,
      @NonNull AllowAccessView allowAccessView, @NonNull LinearLayout birthDateLayout,
      @NonNull TextView birthDateText, @NonNull TextView changePasswordText,
      @NonNull LinearLayout emailLayout, @NonNull TextView emailText,
      @NonNull LinearLayout legalDocumentsUpdateSection, @NonNull TextView measureUnitsCurrentText,
      @NonNull LinearLayout measureUnitsLayout, @NonNull LinearLayout profileNameLayout,
      @NonNull Button signOutButton, @NonNull TextView updateDriverLicenseLayout,
      @NonNull TextView updateIdentityCardLayout, @NonNull TextView updateOnfido,
      @NonNull TextView updateSelfieCardLayout, @NonNull TextView userNameText) {
    this.rootView = rootView;
    this.addressText = addressText;
    this.allowAccessView = allowAccessView;
    this.birthDateLayout = birthDateLayout;
    this.birthDateText = birthDateText;
    this.changePasswordText = changePasswordText;
    this.emailLayout = emailLayout;
    this.emailText = emailText;
    this.legalDocumentsUpdateSection = legalDocumentsUpdateSection;
    this.measureUnitsCurrentText = measureUnitsCurrentText;
    this.measureUnitsLayout = measureUnitsLayout;
    this.profileNameLayout = profileNameLayout;
    this.signOutButton = signOutButton;
    this.updateDriverLicenseLayout = updateDriverLicenseLayout;
    this.updateIdentityCardLayout = updateIdentityCardLayout;
    this.updateOnfido = updateOnfido;
    this.updateSelfieCardLayout = updateSelfieCardLayout;
    this.userNameText = userNameText;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ProfileSettingsBinding bind(@NonNull View rootView) {
    // id is assigned before every lookup so that, on a break, it names the view that was missing.
    int id;
    missingId: {
      id = R.id.addressText;
      // findViewById searches the root and its descendants, and the result is cast to the declared
      // type, so a view with this ID but another class throws ClassCastException rather than
      // breaking out.
      TextView addressText = rootView.findViewById(id);
      if (addressText == null) {
        break missingId;
      }

      id = R.id.allowAccessView;
      // AllowAccessView is a project view class; the view inflated under this ID must be that
      // class or a subclass.
      AllowAccessView allowAccessView = rootView.findViewById(id);
      if (allowAccessView == null) {
        break missingId;
      }

      id = R.id.birthDateLayout;
      LinearLayout birthDateLayout = rootView.findViewById(id);
      if (birthDateLayout == null) {
        break missingId;
      }

      id = R.id.birthDateText;
      TextView birthDateText = rootView.findViewById(id);
      if (birthDateText == null) {
        break missingId;
      }

      id = R.id.changePasswordText;
      TextView changePasswordText = rootView.findViewById(id);
      if (changePasswordText == null) {
        break missingId;
      }

      id = R.id.emailLayout;
      LinearLayout emailLayout = rootView.findViewById(id);
      if (emailLayout == null) {
        break missingId;
      }

      id = R.id.emailText;
      TextView emailText = rootView.findViewById(id);
      if (emailText == null) {
        break missingId;
      }

      id = R.id.legalDocumentsUpdateSection;
      LinearLayout legalDocumentsUpdateSection = rootView.findViewById(id);
      if (legalDocumentsUpdateSection == null) {
        break missingId;
      }

      id = R.id.measureUnitsCurrentText;
      TextView measureUnitsCurrentText = rootView.findViewById(id);
      if (measureUnitsCurrentText == null) {
        break missingId;
      }

      id = R.id.measureUnitsLayout;
      LinearLayout measureUnitsLayout = rootView.findViewById(id);
      if (measureUnitsLayout == null) {
        break missingId;
      }

      id = R.id.profileNameLayout;
      LinearLayout profileNameLayout = rootView.findViewById(id);
      if (profileNameLayout == null) {
        break missingId;
      }

      id = R.id.signOutButton;
      // Typed as Button, so the layout must place a Button or subclass under this ID.
      Button signOutButton = rootView.findViewById(id);
      if (signOutButton == null) {
        break missingId;
      }

      id = R.id.updateDriverLicenseLayout;
      TextView updateDriverLicenseLayout = rootView.findViewById(id);
      if (updateDriverLicenseLayout == null) {
        break missingId;
      }

      id = R.id.updateIdentityCardLayout;
      TextView updateIdentityCardLayout = rootView.findViewById(id);
      if (updateIdentityCardLayout == null) {
        break missingId;
      }

      id = R.id.updateOnfido;
      TextView updateOnfido = rootView.findViewById(id);
      if (updateOnfido == null) {
        break missingId;
      }

      id = R.id.updateSelfieCardLayout;
      TextView updateSelfieCardLayout = rootView.findViewById(id);
      if (updateSelfieCardLayout == null) {
        break missingId;
      }

      id = R.id.userNameText;
      TextView userNameText = rootView.findViewById(id);
      if (userNameText == null) {
        break missingId;
      }

      // The root is cast to ScrollView only after all lookups, so a root of another type still
      // fails, but with ClassCastException instead of the missing-ID message.
      return new ProfileSettingsBinding((ScrollView) rootView, addressText, allowAccessView,
          birthDateLayout, birthDateText, changePasswordText, emailLayout, emailText,
          legalDocumentsUpdateSection, measureUnitsCurrentText, measureUnitsLayout,
          profileNameLayout, signOutButton, updateDriverLicenseLayout, updateIdentityCardLayout,
          updateOnfido, updateSelfieCardLayout, userNameText);
    }
    // Reached only through a break. Example: with both emailText and userNameText absent, the
    // check order stops at emailText, so only that ID is reported.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view surfaces as a NullPointerException carrying the resource name rather than as
    // a null field, so every public field is non-null once bind returns.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
