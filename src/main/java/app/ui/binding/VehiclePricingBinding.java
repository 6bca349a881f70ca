/*
 * Binds the vehicle pricing views, which are inflated directly into a parent instead of under a
 * root of their own. inflate attaches the layout to parent and then binds against parent, so the
 * binding's root is the parent itself. bind requires three IDs and throws a NullPointerException
 * naming the first missing one.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import java.util.Objects;

import space.electra.R;

public final class VehiclePricingBinding implements ViewBinding {
  /**
   * Whatever view was passed to bind; after inflate this is the parent, not a view created from
   * the layout.
   */
  private final View rootView;

  public final ImageView priceIcon;

  public final TextView pricePerMinuteText;

  public final TextView pricingUrlButton;

  private VehiclePricingBinding(View rootView, ImageView priceIcon, TextView pricePerMinuteText,
      TextView pricingUrlButton) {
    this.rootView = rootView;
    this.priceIcon = priceIcon;
    this.pricePerMinuteText = pricePerMinuteText;
    this.pricingUrlButton = pricingUrlButton;
  }

  @Override
  public View getRoot() {
    return rootView;
  }

  /**
   * Unlike the other inflate methods in this package, there is no attach flag: the layout is
   * always attached to parent.
   */
  public static VehiclePricingBinding inflate(LayoutInflater inflater, ViewGroup parent) {
    // parent is required because the views are inflated into it and then searched through it.
    Objects.requireNonNull(parent, "parent");
    // The two-argument inflate with a non-null root attaches the inflated views to parent; its
    // return value is not kept because parent is already at hand.
    inflater.inflate(R.layout.item_vehicle_pricing, parent);
    // bind searches all of parent, so the lookups can reach views under parent beyond those just
    // added.
    return bind(parent);
  }

  public static VehiclePricingBinding bind(View rootView) {
    // Each lookup sets id first so a missing view can be reported by its resource name.
    int id;
    missingId: {
      id = R.id.priceIcon;
      ImageView priceIcon = rootView.findViewById(id);
      if (priceIcon == null) {
        break missingId;
      }

      id = R.id.pricePerMinuteText;
      TextView pricePerMinuteText = rootView.findViewById(id);
      if (pricePerMinuteText == null) {
        break missingId;
      }

      id = R.id.pricingUrlButton;
      TextView pricingUrlButton = rootView.findViewById(id);
      if (pricingUrlButton == null) {
        break missingId;
      }

      // No cast here: the root stays a plain View, so any view type can serve as the root.
      return new VehiclePricingBinding(rootView, priceIcon, pricePerMinuteText, pricingUrlButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
