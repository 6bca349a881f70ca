/*
 * Binds an image view and a material progress bar from the remote_image_view layout, which inflate
 * attaches to a caller-supplied parent. The parent becomes the root. bind requires remoteImage,
 * then remoteImageProgressBar, and throws with the resource name of whichever lookup fails first.
 */
package com.quavedor.common.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import space.electra.R;
import com.quavedor.common.ViewResourceIds;

import java.util.Objects;

import me.zhanghai.android.materialprogressbar.MaterialProgressBar;

public final class RemoteImageViewBinding implements ViewBinding {
  @NonNull
  private final View root;

  @NonNull
  public final ImageView remoteImage;

  @NonNull
  public final MaterialProgressBar remoteImageProgressBar;

  private RemoteImageViewBinding(@NonNull View root, @NonNull ImageView remoteImage,
      @NonNull MaterialProgressBar remoteImageProgressBar) {
    this.root = root;
    this.remoteImage = remoteImage;
    this.remoteImageProgressBar = remoteImageProgressBar;
  }

  @Override
  @NonNull
  public View getRoot() {
    return root;
  }

  @NonNull
  public static RemoteImageViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Rejects null early, since both the attachment and the later bind call depend on the parent.
    Objects.requireNonNull(parent, "parent");
    inflater.inflate(R.layout.remote_image_view, parent);
    return bind(parent);
  }

  @NonNull
  public static RemoteImageViewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // For example, if remoteImage is found but remoteImageProgressBar is not, id still holds
    // remoteImageProgressBar's id when the block exits, and that name goes into the exception
    // message.
    missingId: {
      id = ViewResourceIds.remoteImage;
      ImageView remoteImage = rootView.findViewById(id);
      if (remoteImage == null) {
        break missingId;
      }

      id = ViewResourceIds.remoteImageProgressBar;
      MaterialProgressBar remoteImageProgressBar = rootView.findViewById(id);
      if (remoteImageProgressBar == null) {
        break missingId;
      }

      // getRoot will return the view passed to bind, which after inflate is the parent rather than
      // a view from the layout.
      return new RemoteImageViewBinding(rootView, remoteImage, remoteImageProgressBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
