/*
 * Inflates or binds a photo list item, whose root is a ConstraintLayout holding a RemoteImageView.
 * inflate attaches the row to its parent only on request and then calls bind. bind casts the root
 * and finds the image view, throwing a NullPointerException naming its ID when the view is
 * missing.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.quavedor.common.view.RemoteImageView;

import space.electra.R;

public final class PhotoItemBinding implements androidx.viewbinding.ViewBinding {
  private final ConstraintLayout rootView;

  public final RemoteImageView photoRemoteImageView;

  private PhotoItemBinding(ConstraintLayout rootView,
      ConstraintLayout root, RemoteImageView photoRemoteImageView) {
    this.rootView = rootView;
    this.photoRemoteImageView = photoRemoteImageView;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static PhotoItemBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The row is inflated detached so layout params come from parent. When attachToParent is true
    // it is added explicitly, which requires a non-null parent.
    View root = inflater.inflate(R.layout.item_photo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static PhotoItemBinding bind(View rootView) {
    // id holds the view being looked up, so a failed lookup can be reported
    int id;
    missingId: {
      // The cast comes before the lookup, so a root that is not a ConstraintLayout throws a
      // ClassCastException before the image view is searched for.
      ConstraintLayout root = (ConstraintLayout) rootView;

      id = R.id.photoRemoteImageView;
      RemoteImageView photoRemoteImageView = rootView.findViewById(id);
      if (photoRemoteImageView == null) {
        break missingId;
      }

      return new PhotoItemBinding((ConstraintLayout) rootView, root, photoRemoteImageView);
    }
    // Converts the failed ID into its resource name, for example package:id/photoRemoteImageView,
    // for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
