/*
 * Binds an already-inflated loading view whose root must be a ConstraintLayout and which contains
 * a loading text and a material progress bar. With no inflate method, callers inflate the layout
 * themselves and pass its root to bind.
 */
package com.quavedor.common.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.quavedor.common.ViewResourceIds;

import me.zhanghai.android.materialprogressbar.MaterialProgressBar;

public final class LoadingProgressBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final TextView loadingText;

  private LoadingProgressBinding(@NonNull ConstraintLayout root, @NonNull TextView loadingText,
      @NonNull MaterialProgressBar materialProgressBar) {
    this.root = root;
    this.loadingText = loadingText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static LoadingProgressBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = ViewResourceIds.loadingText;
      TextView loadingText = rootView.findViewById(id);
      if (loadingText == null) {
        break missingId;
      }

      // The progress bar must be present for binding to succeed even though only loadingText is
      // exposed as a field.
      id = ViewResourceIds.materialProgressBar;
      MaterialProgressBar materialProgressBar = rootView.findViewById(id);
      if (materialProgressBar == null) {
        break missingId;
      }

      // The cast comes after both lookups, so a wrong root type surfaces as ClassCastException
      // only when both children exist.
      return new LoadingProgressBinding((ConstraintLayout) rootView, loadingText, materialProgressBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
