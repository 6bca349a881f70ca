/*
 * Inflates or binds the payments screen, whose root is a CoordinatorLayout, exposing its toolbar.
 * The one-argument inflate passes no parent. The three-argument form attaches the new view only
 * when asked. Both end in bind, which requires the toolbar view and throws a NullPointerException
 * naming its ID if it cannot be found.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.appbar.MaterialToolbar;

import space.electra.R;

public final class PaymentsBinding implements androidx.viewbinding.ViewBinding {
  private final CoordinatorLayout rootView;

  public final MaterialToolbar toolbar;

  private PaymentsBinding(CoordinatorLayout rootView, MaterialToolbar toolbar) {
    this.rootView = rootView;
    this.toolbar = toolbar;
  }

  @Override
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  public static PaymentsBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static PaymentsBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Always inflated detached, then added manually if attachToParent is true; a null parent in
    // that case makes addView throw.
    View root = inflater.inflate(R.layout.activity_payments, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static PaymentsBinding bind(View rootView) {
    // id holds the view being looked up, so a failed lookup can be reported
    int id;
    missingId: {
      id = R.id.toolbar;
      MaterialToolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      // The root is cast only after the toolbar is found, so a root of another type throws a
      // ClassCastException here.
      return new PaymentsBinding((CoordinatorLayout) rootView, toolbar);
    }
    // After the break, id still holds the toolbar's ID, which is turned into a readable name such
    // as package:id/toolbar for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
