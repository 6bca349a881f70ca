/*
 * Creates or binds one pricing row. inflate builds the row layout and then calls bind. bind looks
 * up four views, requires each one to exist and wraps the root, cast to ConstraintLayout. A failed
 * lookup ends in a NullPointerException that names the missing ID, so a returned binding has every
 * field set.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import space.electra.R;

public final class PricingItemBinding implements ViewBinding {
  private final ConstraintLayout root;

  public final TextView discountDescription;

  public final TextView discountNameText;

  public final TextView discountText;

  private PricingItemBinding(ConstraintLayout root, TextView discountDescription,
      LinearLayout discountDescriptionLayout, TextView discountNameText, TextView discountText) {
    this.root = root;
    this.discountDescription = discountDescription;
    this.discountNameText = discountNameText;
    this.discountText = discountText;
  }

  @Override
  public ConstraintLayout getRoot() {
    return root;
  }

  /**
   * parent may be null only when attachToParent is false; with true, parent.addView is called on
   * it directly.
   */
  public static PricingItemBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params from parent
    // without adding the view, which keeps the add below a separate, optional step.
    View root = inflater.inflate(R.layout.item_trip_detail_pricing_item, parent, false);
    if (attachToParent) {
      // The view is added before bind runs, so if bind then throws, the inflated row stays
      // attached to parent.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Can also be called directly with an already-inflated root; that root must be a
   * ConstraintLayout or the final cast throws ClassCastException.
   */
  public static PricingItemBinding bind(View rootView) {
    // Each lookup sets id first so a missing view can be reported by its resource name.
    int id;
    missingId: {
      id = R.id.discountDescription;
      TextView discountDescription = rootView.findViewById(id);
      if (discountDescription == null) {
        break missingId;
      }

      // discountDescriptionLayout is required just like the text views, so removing it from the
      // layout makes bind throw here.
      id = R.id.discountDescriptionLayout;
      LinearLayout discountDescriptionLayout = rootView.findViewById(id);
      if (discountDescriptionLayout == null) {
        break missingId;
      }

      id = R.id.discountNameText;
      TextView discountNameText = rootView.findViewById(id);
      if (discountNameText == null) {
        break missingId;
      }

      id = R.id.discountText;
      TextView discountText = rootView.findViewById(id);
      if (discountText == null) {
        break missingId;
      }

      return new PricingItemBinding((ConstraintLayout) rootView, discountDescription,
          discountDescriptionLayout, discountNameText, discountText);
    }
    // For example, a row without discountText leaves id at that ID, and its resource name ends the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
