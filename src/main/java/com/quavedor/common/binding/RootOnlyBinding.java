/*
 * Wraps an arbitrary view as a ViewBinding with no child lookups, so code that expects a binding
 * can work with any root view. bind rejects null explicitly before construction.
 */
package com.quavedor.common.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class RootOnlyBinding implements ViewBinding {
  @NonNull
  private final View root;

  private RootOnlyBinding(@NonNull View rootView) {
    this.root = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return root;
  }

  @NonNull
  public static RootOnlyBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new RootOnlyBinding(rootView);
  }
}
