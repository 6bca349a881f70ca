/*
 * Binds the single Material switch of the item_switch_tag layout, whose root must be a
 * FrameLayout. inflate creates the layout detached and adds the new root to the parent only when
 * asked. getRoot therefore returns the layout's own FrameLayout, not the parent.
 */
package com.quavedor.common.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import space.electra.R;
import com.quavedor.common.ViewResourceIds;
import com.google.android.material.switchmaterial.SwitchMaterial;

public final class ItemSwitchTagBinding implements ViewBinding {
  @NonNull
  private final FrameLayout root;

  @NonNull
  public final SwitchMaterial tagSwitch;

  private ItemSwitchTagBinding(@NonNull FrameLayout root, @NonNull SwitchMaterial tagSwitch) {
    this.root = root;
    this.tagSwitch = tagSwitch;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemSwitchTagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with false lets the inflater build layout params for the root from the
    // parent's type, while attachment waits for addView.
    View root = inflater.inflate(R.layout.item_switch_tag, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSwitchTagBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the view if it is missing.
    int id;
    missingId: {
      id = ViewResourceIds.tagSwitch;
      SwitchMaterial tagSwitch = rootView.findViewById(id);
      if (tagSwitch == null) {
        break missingId;
      }

      // A root that is not a FrameLayout fails here with ClassCastException.
      return new ItemSwitchTagBinding((FrameLayout) rootView, tagSwitch);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
