/*
 * Binds a reserve button made of an inner Button and a progress bar. bind finds both under the
 * root, checking the button first, and throws a NullPointerException naming the first id not
 * found. inflate attaches the layout to a parent and binds from that parent, so the parent is the
 * root and both views are searched among all its descendants.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import java.util.Objects;

import me.zhanghai.android.materialprogressbar.MaterialProgressBar;

import space.electra.R;

public final class ReserveButtonBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final Button reserveInternalButton;

  @NonNull
  public final MaterialProgressBar reservePreActionProgressBar;

  private ReserveButtonBinding(@NonNull View rootView, @NonNull Button reserveInternalButton,
      @NonNull MaterialProgressBar reservePreActionProgressBar) {
    this.rootView = rootView;
    this.reserveInternalButton = reserveInternalButton;
    this.reservePreActionProgressBar = reservePreActionProgressBar;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ReserveButtonBinding bind(@NonNull View rootView) {
    int id;
    // With the button present but the progress bar absent, the first step passes, the second
    // breaks with id set to the progress bar's id, and that name goes into the message.
    missingId: {
      id = R.id.reserveInternalButton;
      Button reserveInternalButton = rootView.findViewById(id);
      if (reserveInternalButton == null) {
        break missingId;
      }

      id = R.id.reservePreActionProgressBar;
      MaterialProgressBar reservePreActionProgressBar = rootView.findViewById(id);
      if (reservePreActionProgressBar == null) {
        break missingId;
      }

      return new ReserveButtonBinding(rootView, reserveInternalButton, reservePreActionProgressBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ReserveButtonBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent fails here with the message parent, before any inflation.
    Objects.requireNonNull(parent, "parent");
    inflater.inflate(R.layout.button_reserve, parent);
    return bind(parent);
  }
}
