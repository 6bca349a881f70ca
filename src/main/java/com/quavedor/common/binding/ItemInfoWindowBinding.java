/*
 * Binds an icon and a text view from the item_info_window layout, which inflate attaches to a
 * caller-supplied parent. The parent then serves as the binding's root. inflate delegates to bind,
 * which finds icon before textView and throws with the resource name of the first one not present.
 */
package com.quavedor.common.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import space.electra.R;
import com.quavedor.common.ViewResourceIds;

import java.util.Objects;

public final class ItemInfoWindowBinding implements ViewBinding {
  @NonNull
  private final View root;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView textView;

  private ItemInfoWindowBinding(@NonNull View root, @NonNull ImageView icon,
      @NonNull TextView textView) {
    this.root = root;
    this.icon = icon;
    this.textView = textView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return root;
  }

  @NonNull
  public static ItemInfoWindowBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    Objects.requireNonNull(parent, "parent");
    inflater.inflate(R.layout.item_info_window, parent);
    // bind searches the whole parent, which now holds the newly attached children alongside
    // anything it already contained.
    return bind(parent);
  }

  @NonNull
  public static ItemInfoWindowBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = ViewResourceIds.icon;
      ImageView icon = rootView.findViewById(id);
      if (icon == null) {
        break missingId;
      }

      id = ViewResourceIds.textView;
      TextView textView = rootView.findViewById(id);
      if (textView == null) {
        break missingId;
      }

      return new ItemInfoWindowBinding(rootView, icon, textView);
    }
    // getResourceName throws Resources.NotFoundException if the id has no resource name, in which
    // case that exception propagates instead of the NullPointerException below.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
