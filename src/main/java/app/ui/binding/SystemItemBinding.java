/*
 * Creates or binds one system card. inflate builds the card layout, optionally adds it to parent
 * and passes the root to bind. bind requires six IDs, including the number icon, and then casts
 * the root to MaterialCardView. The first missing ID produces a NullPointerException carrying that
 * ID's resource name. Because every lookup comes before the constructor call, a returned binding
 * never has a null field.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.quavedor.common.view.RemoteImageView;
import com.google.android.material.card.MaterialCardView;

import space.electra.R;

public final class SystemItemBinding implements ViewBinding {
  /**
   * Typed as MaterialCardView; the cast in bind enforces this, so a card layout with a different
   * root type cannot be bound.
   */
  private final MaterialCardView root;

  public final Button callCustomerServiceButton;

  public final TextView customerServicePhoneNumberText;

  public final ConstraintLayout phoneNumberPanel;

  public final RemoteImageView remoteMapImage;

  public final TextView systemName;

  /**
   * Argument order matches the lookup order in bind, which is alphabetical by ID from
   * callCustomerServiceButton to systemName.
   */
  private SystemItemBinding(MaterialCardView root, Button callCustomerServiceButton,
      TextView customerServicePhoneNumberText, ImageView numberIcon,
      ConstraintLayout phoneNumberPanel, RemoteImageView remoteMapImage, TextView systemName) {
    this.root = root;
    this.callCustomerServiceButton = callCustomerServiceButton;
    this.customerServicePhoneNumberText = customerServicePhoneNumberText;
    this.phoneNumberPanel = phoneNumberPanel;
    this.remoteMapImage = remoteMapImage;
    this.systemName = systemName;
  }

  @Override
  public MaterialCardView getRoot() {
    return root;
  }

  /**
   * Inflating with parent but without attaching lets the inflater take layout params from parent;
   * a null parent is allowed only when attachToParent is false, because addView is then skipped.
   */
  public static SystemItemBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_system, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static SystemItemBinding bind(View rootView) {
    // Each lookup sets id first so a missing view can be reported by its resource name.
    int id;
    missingId: {
      id = R.id.callCustomerServiceButton;
      Button callCustomerServiceButton = rootView.findViewById(id);
      if (callCustomerServiceButton == null) {
        break missingId;
      }

      id = R.id.customerServicePhoneNumberText;
      TextView customerServicePhoneNumberText = rootView.findViewById(id);
      if (customerServicePhoneNumberText == null) {
        break missingId;
      }

      // numberIcon is a required ID, so a card layout without it makes bind throw here, naming
      // numberIcon.
      id = R.id.numberIcon;
      ImageView numberIcon = rootView.findViewById(id);
      if (numberIcon == null) {
        break missingId;
      }

      id = R.id.phoneNumberPanel;
      ConstraintLayout phoneNumberPanel = rootView.findViewById(id);
      if (phoneNumberPanel == null) {
        break missingId;
      }

      id = R.id.remoteMapImage;
      RemoteImageView remoteMapImage = rootView.findViewById(id);
      if (remoteMapImage == null) {
        break missingId;
      }

      id = R.id.systemName;
      TextView systemName = rootView.findViewById(id);
      if (systemName == null) {
        break missingId;
      }

      // The cast comes last, so a root of the wrong type is found only after all six lookups have
      // succeeded.
      return new SystemItemBinding((MaterialCardView) rootView, callCustomerServiceButton,
          customerServicePhoneNumberText, numberIcon, phoneNumberPanel, remoteMapImage, systemName);
    }
    // id holds the ID whose lookup failed; for example, a missing systemName yields a message
    // ending in id/systemName.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
