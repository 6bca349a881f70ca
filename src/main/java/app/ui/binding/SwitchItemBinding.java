/*
 * Wraps a list item layout whose root view is itself the switch, so no ID lookup is needed.
 * inflate always inflates detached, adds the view to parent only on request, and then calls bind.
 * bind rejects a null root, casts it to SwitchMaterial, and stores the same object as both root
 * and switchView.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.material.switchmaterial.SwitchMaterial;

import space.electra.R;

public final class SwitchItemBinding implements androidx.viewbinding.ViewBinding {
  private final SwitchMaterial rootView;

  public final SwitchMaterial switchView;

  private SwitchItemBinding(SwitchMaterial rootView,
      SwitchMaterial switchMaterial) {
    this.rootView = rootView;
    this.switchView = switchMaterial;
  }

  @Override
  public SwitchMaterial getRoot() {
    return rootView;
  }

  public static SwitchItemBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_rv_switch, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static SwitchItemBinding bind(View rootView) {
    // Casting null succeeds in Java, so without this check the binding would be built with null
    // fields instead of failing immediately with a message naming rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a SwitchMaterial throws a ClassCastException at this cast.
    SwitchMaterial switchMaterial = (SwitchMaterial) rootView;

    return new SwitchItemBinding((SwitchMaterial) rootView, switchMaterial);
  }
}
