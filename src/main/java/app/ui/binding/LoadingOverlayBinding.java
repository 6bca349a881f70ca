/*
 * Binds a loading overlay layout whose only required view is an include found by the
 * rentalProgressViewLoadingOverlay id and wrapped in a LoadingBinding. inflate attaches the layout
 * to a parent and binds from it, so getRoot returns the parent.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import java.util.Objects;

import space.electra.R;

public final class LoadingOverlayBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final LoadingBinding loadingOverlay;

  private LoadingOverlayBinding(@NonNull View rootView,
      @NonNull LoadingBinding loadingOverlay) {
    this.rootView = rootView;
    this.loadingOverlay = loadingOverlay;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LoadingOverlayBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.rentalProgressViewLoadingOverlay;
      // Looked up as a plain View; LoadingBinding.bind receives it only after the null check, and
      // the result is exposed as loadingOverlay under a name different from its id.
      View loadingOverlay = rootView.findViewById(id);
      if (loadingOverlay == null) {
        break missingId;
      }
      LoadingBinding binding_loadingOverlay = LoadingBinding.bind(loadingOverlay);

      return new LoadingOverlayBinding(rootView, binding_loadingOverlay);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static LoadingOverlayBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    Objects.requireNonNull(parent, "parent");
    // The two-argument inflate with a non-null parent attaches the views to parent, which is why
    // bind is then called on parent.
    inflater.inflate(R.layout.loading_overlay, parent);
    return bind(parent);
  }
}
