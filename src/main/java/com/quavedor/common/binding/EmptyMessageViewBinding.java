/*
 * Binds the title and subtitle text views of the empty_message_view layout, which inflate attaches
 * to a caller-supplied parent. inflate then binds against the parent itself, so getRoot returns
 * that parent rather than a view from the layout. bind looks up each required child by id and
 * throws as soon as one is absent.
 */
package com.quavedor.common.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import space.electra.R;
import com.quavedor.common.ViewResourceIds;

import java.util.Objects;

public final class EmptyMessageViewBinding implements ViewBinding {
  @NonNull
  private final View root;

  @NonNull
  public final TextView emptyMessageSubtitle;

  @NonNull
  public final TextView emptyMessageTitle;

  private EmptyMessageViewBinding(@NonNull View root, @NonNull TextView subtitle,
      @NonNull TextView title) {
    this.root = root;
    this.emptyMessageSubtitle = subtitle;
    this.emptyMessageTitle = title;
  }

  @Override
  @NonNull
  public View getRoot() {
    return root;
  }

  @NonNull
  public static EmptyMessageViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent is rejected here because the two-argument inflate attaches to it and bind then
    // uses it as the root.
    Objects.requireNonNull(parent, "parent");
    inflater.inflate(R.layout.empty_message_view, parent);
    return bind(parent);
  }

  @NonNull
  public static EmptyMessageViewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // Lookups run subtitle first, then title, so if both are missing the error names the subtitle.
    missingId: {
      id = ViewResourceIds.emptyMessageSubtitle;
      TextView subtitle = rootView.findViewById(id);
      if (subtitle == null) {
        break missingId;
      }

      id = ViewResourceIds.emptyMessageTitle;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      return new EmptyMessageViewBinding(rootView, subtitle, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
