/*
 * Binds the views of the allow-access settings section: two text rows for location and
 * notifications and the two constraint Groups named locations and notifications. bind requires all
 * seven ids to resolve under the root and throws a NullPointerException with the resource name of
 * the first one not found. The title and the two status texts must exist even though they are not
 * exposed. inflate attaches the section to a parent and binds from the parent.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;

import java.util.Objects;

import space.electra.R;

public final class AllowAccessSettingsBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView locationLayout;

  /**
   * A ConstraintLayout Group is a helper rather than a container; setting its visibility applies
   * to the views it references.
   */
  @NonNull
  public final Group locations;

  @NonNull
  public final Group notifications;

  @NonNull
  public final TextView notificationsLayout;

  private AllowAccessSettingsBinding(@NonNull View rootView,
      @NonNull TextView allowToAccessSectionTitle, @NonNull TextView locationLayout,
      @NonNull TextView locationLayoutStatus, @NonNull Group locations,
      @NonNull Group notifications, @NonNull TextView notificationsLayout,
      @NonNull TextView notificationsLayoutStatus) {
    this.rootView = rootView;
    this.locationLayout = locationLayout;
    this.locations = locations;
    this.notifications = notifications;
    this.notificationsLayout = notificationsLayout;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static AllowAccessSettingsBinding bind(@NonNull View rootView) {
    // Holds the id of the current lookup so the code after the block can report which view was not
    // found.
    int id;
    missingId: {
      id = R.id.allowToAccessSectionTitle;
      TextView allowToAccessSectionTitle = rootView.findViewById(id);
      if (allowToAccessSectionTitle == null) {
        break missingId;
      }

      id = R.id.locationLayout;
      TextView locationLayout = rootView.findViewById(id);
      if (locationLayout == null) {
        break missingId;
      }

      id = R.id.locationLayoutStatus;
      TextView locationLayoutStatus = rootView.findViewById(id);
      if (locationLayoutStatus == null) {
        break missingId;
      }

      id = R.id.locations;
      Group locations = rootView.findViewById(id);
      if (locations == null) {
        break missingId;
      }

      id = R.id.notifications;
      Group notifications = rootView.findViewById(id);
      if (notifications == null) {
        break missingId;
      }

      id = R.id.notificationsLayout;
      TextView notificationsLayout = rootView.findViewById(id);
      if (notificationsLayout == null) {
        break missingId;
      }

      id = R.id.notificationsLayoutStatus;
      TextView notificationsLayoutStatus = rootView.findViewById(id);
      if (notificationsLayoutStatus == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeeded.
      return new AllowAccessSettingsBinding(rootView, allowToAccessSectionTitle, locationLayout,
          locationLayoutStatus, locations, notifications, notificationsLayout,
          notificationsLayoutStatus);
    }
    // Only reached through a break, with id still naming the failed lookup; for example, if only
    // notificationsLayoutStatus is absent, the first six steps pass and the message carries its
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static AllowAccessSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    Objects.requireNonNull(parent, "parent");
    // Attaches the layout into parent rather than returning a separate view, so getRoot of the
    // result is parent itself.
    inflater.inflate(R.layout.allow_access_settings, parent);
    return bind(parent);
  }
}
