/*
 * Wraps a view that is itself a FabWithProgress: there are no child lookups, so bind only checks
 * for null and casts.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.quavedor.common.view.FabWithProgress;

public final class FabWithProgressBinding implements ViewBinding {
  private final FabWithProgress rootView;

  public final FabWithProgress fabProgressCircle;

  private FabWithProgressBinding(@NonNull FabWithProgress rootView, @NonNull FabWithProgress fab) {
    this.rootView = rootView;
    this.fabProgressCircle = fab;
  }

  @Override
  @NonNull
  public FabWithProgress getRoot() {
    return rootView;
  }

  @NonNull
  public static FabWithProgressBinding bind(@NonNull View rootView) {
    // The NonNull annotation is not enforced at runtime, so a null root is rejected here with the
    // message "rootView" instead of failing later.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root itself is the FAB, so rootView and fabProgressCircle are the same object.
    FabWithProgress fab = (FabWithProgress) rootView;

    // A root of any other view type has already failed the cast with ClassCastException by this
    // point.
    return new FabWithProgressBinding((FabWithProgress) rootView, fab);
  }
}
