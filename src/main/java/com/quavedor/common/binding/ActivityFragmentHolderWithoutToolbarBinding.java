/*
 * Wraps the inflated activity_fragment_holder_without_toolbar layout, whose root must be a
 * CoordinatorLayout, so callers reach that root through the ViewBinding interface. Both inflate
 * overloads end in bind. bind checks for null and casts the root, and looks up no child views.
 */
package com.quavedor.common.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import space.electra.R;

public final class ActivityFragmentHolderWithoutToolbarBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout root;

  private ActivityFragmentHolderWithoutToolbarBinding(@NonNull CoordinatorLayout root,
      @NonNull CoordinatorLayout rootView) {
    this.root = root;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return root;
  }

  @NonNull
  public static ActivityFragmentHolderWithoutToolbarBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFragmentHolderWithoutToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the returned view is the layout root, not the parent;
    // attaching is done separately through addView when requested.
    View root = inflater.inflate(R.layout.activity_fragment_holder_without_toolbar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFragmentHolderWithoutToolbarBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast throws ClassCastException if the root is not a CoordinatorLayout.
    return new ActivityFragmentHolderWithoutToolbarBinding((CoordinatorLayout) rootView,
         (CoordinatorLayout) rootView);
  }
}
