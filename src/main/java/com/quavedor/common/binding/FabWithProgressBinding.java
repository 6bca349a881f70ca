/*
 * Binds a floating action button together with its finish image and progress bar from the
 * fab_with_progress layout, which inflate attaches to a caller-supplied parent. inflate then binds
 * against that parent, so getRoot returns the parent rather than a view from the layout. bind
 * resolves fab, finishImage and progress in that order and throws as soon as one is not found.
 */
package com.quavedor.common.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import space.electra.R;
import com.quavedor.common.ViewResourceIds;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import java.util.Objects;

public final class FabWithProgressBinding implements ViewBinding {
  @NonNull
  private final View root;

  @NonNull
  public final FloatingActionButton fab;

  @NonNull
  public final ImageView finishImage;

  @NonNull
  public final ProgressBar progress;

  private FabWithProgressBinding(@NonNull View root, @NonNull FloatingActionButton fab,
      @NonNull ImageView finishImage, @NonNull ProgressBar progress) {
    this.root = root;
    this.fab = fab;
    this.finishImage = finishImage;
    this.progress = progress;
  }

  @Override
  @NonNull
  public View getRoot() {
    return root;
  }

  @NonNull
  public static FabWithProgressBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Checked up front since the parent both receives the inflated views and serves as the
    // binding's root.
    Objects.requireNonNull(parent, "parent");
    inflater.inflate(R.layout.fab_with_progress, parent);
    return bind(parent);
  }

  @NonNull
  public static FabWithProgressBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // Breaking out of this labeled block skips the return and leaves id set to the lookup that
    // failed; e.g. if fab and finishImage exist but progress does not, the message names progress.
    missingId: {
      id = ViewResourceIds.fab;
      FloatingActionButton fab = rootView.findViewById(id);
      if (fab == null) {
        break missingId;
      }

      id = ViewResourceIds.finishImage;
      ImageView finishImage = rootView.findViewById(id);
      if (finishImage == null) {
        break missingId;
      }

      id = ViewResourceIds.progress;
      ProgressBar progress = rootView.findViewById(id);
      if (progress == null) {
        break missingId;
      }

      return new FabWithProgressBinding(rootView, fab, finishImage, progress);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
