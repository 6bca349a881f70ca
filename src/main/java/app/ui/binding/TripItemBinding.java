/*
 * Creates or binds one trip card, made of a remote map image and a nested trip summary. inflate
 * builds the card and calls bind. bind finds the image, passes the summary subtree root to
 * TripSummaryBinding.bind, and finally casts the root to MaterialCardView. A missing ID at either
 * lookup ends in a NullPointerException that names it.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import com.quavedor.common.view.RemoteImageView;
import com.google.android.material.card.MaterialCardView;

import space.electra.R;

public final class TripItemBinding implements ViewBinding {
  private final MaterialCardView root;

  public final RemoteImageView remoteMapImage;

  /**
   * Holds the nested binding rather than the summary view, so the summary's own views are reached
   * through this object.
   */
  public final TripSummaryBinding tripSimpleLayout;

  private TripItemBinding(MaterialCardView root, RemoteImageView remoteMapImage,
      TripSummaryBinding tripSimpleLayout) {
    this.root = root;
    this.remoteMapImage = remoteMapImage;
    this.tripSimpleLayout = tripSimpleLayout;
  }

  @Override
  public MaterialCardView getRoot() {
    return root;
  }

  /**
   * A null parent is allowed only with attachToParent false; otherwise addView is called on it.
   */
  public static TripItemBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_trip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static TripItemBinding bind(View rootView) {
    // Each lookup sets id first so a missing view can be reported by its resource name.
    int id;
    missingId: {
      id = R.id.remoteMapImage;
      RemoteImageView remoteMapImage = rootView.findViewById(id);
      if (remoteMapImage == null) {
        break missingId;
      }

      id = R.id.tripSimpleLayout;
      // Kept as a plain View so TripSummaryBinding.bind can build the nested binding from it.
      View tripSimpleLayout = rootView.findViewById(id);
      if (tripSimpleLayout == null) {
        break missingId;
      }
      // Any exception from the nested bind propagates out of this method unchanged, since only a
      // null lookup in this block jumps to the throw below.
      TripSummaryBinding binding_tripSimpleLayout = TripSummaryBinding.bind(tripSimpleLayout);

      return new TripItemBinding((MaterialCardView) rootView, remoteMapImage,
          binding_tripSimpleLayout);
    }
    // For example, a card without remoteMapImage stops at the first lookup, so the message names
    // remoteMapImage even if tripSimpleLayout is also missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
