/*
 * Inflates or binds the free minutes screen, whose root must be a CoordinatorLayout, and exposes
 * its toolbar. inflate creates the view tree, adds it to a parent only on request, and then
 * delegates to bind. bind looks up the toolbar and throws a NullPointerException naming its ID if
 * it is absent.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.appbar.MaterialToolbar;

import space.electra.R;

public final class FreeMinutesBinding implements androidx.viewbinding.ViewBinding {
  private final CoordinatorLayout rootView;

  public final MaterialToolbar toolbar;

  private FreeMinutesBinding(CoordinatorLayout rootView,
      MaterialToolbar toolbar) {
    this.rootView = rootView;
    this.toolbar = toolbar;
  }

  @Override
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching, so the root receives no layout params from a
   * parent.
   */
  public static FreeMinutesBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FreeMinutesBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated detached, so the parent is used only to build layout params,
    // and it is then added by hand. When attachToParent is true, parent must be non-null or
    // addView throws.
    View root = inflater.inflate(R.layout.activity_free_minutes, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FreeMinutesBinding bind(View rootView) {
    // id holds the view being looked up, so a failed lookup can be reported
    int id;
    missingId: {
      id = R.id.toolbar;
      MaterialToolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      return new FreeMinutesBinding((CoordinatorLayout) rootView, toolbar);
    }
    // Converts the failed ID into its resource name, for example package:id/toolbar, so the
    // message identifies which view was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
