/*
 * Binds a ConstraintLayout-rooted navigation panel that holds two logo images, a NavigationView
 * and a "powered by" area built from a Barrier, a Group and a text view. bind requires all six
 * children and checks them in order. Only the logo image, the navigation view and the panel group
 * are kept as fields.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.navigation.NavigationView;

import space.electra.R;

public final class NavigationLogoBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final ImageView logoImage;

  public final NavigationView navigationView;

  /**
   * A ConstraintLayout Group is a helper, so setting its visibility applies to each view it
   * references rather than to a view of its own.
   */
  public final Group poweredByPanel;

  private NavigationLogoBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView efLogoImage,
      @NonNull ImageView logoImage, @NonNull NavigationView navigationView,
      @NonNull Barrier poweredByBarrier, @NonNull Group poweredByPanel,
      @NonNull TextView poweredByText) {
    this.rootView = rootView;
    this.logoImage = logoImage;
    this.navigationView = navigationView;
    this.poweredByPanel = poweredByPanel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NavigationLogoBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.efLogoImage;
      // efLogoImage is checked first and must exist, but the constructor drops it.
      ImageView efLogoImage = rootView.findViewById(R.id.efLogoImage);
      if (efLogoImage == null) {
        break missingId;
      }

      id = R.id.logoImage;
      ImageView logoImage = rootView.findViewById(R.id.logoImage);
      if (logoImage == null) {
        break missingId;
      }

      id = R.id.navigationView;
      NavigationView navigationView = rootView.findViewById(R.id.navigationView);
      if (navigationView == null) {
        break missingId;
      }

      id = R.id.poweredByBarrier;
      // The barrier and, further down, poweredByText are required only for presence: if either is
      // missing, binding fails, yet neither is stored.
      Barrier poweredByBarrier = rootView.findViewById(R.id.poweredByBarrier);
      if (poweredByBarrier == null) {
        break missingId;
      }

      id = R.id.poweredByPanel;
      Group poweredByPanel = rootView.findViewById(R.id.poweredByPanel);
      if (poweredByPanel == null) {
        break missingId;
      }

      id = R.id.poweredByText;
      TextView poweredByText = rootView.findViewById(R.id.poweredByText);
      if (poweredByText == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root, otherwise ClassCastException.
      return new NavigationLogoBinding((ConstraintLayout) rootView, efLogoImage, logoImage,
          navigationView, poweredByBarrier, poweredByPanel, poweredByText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
