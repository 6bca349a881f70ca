/*
 * Inflates or binds the promo code redemption screen, whose root is a CoordinatorLayout, exposing
 * the toolbar and the processing layout. bind needs a progress bar, the processing layout and the
 * toolbar, checked in that order. It throws a NullPointerException naming the first one that is
 * absent.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.appbar.MaterialToolbar;

import me.zhanghai.android.materialprogressbar.MaterialProgressBar;

import space.electra.R;

public final class RedeemPromoCodeBinding implements androidx.viewbinding.ViewBinding {
  private final CoordinatorLayout rootView;

  public final ConstraintLayout promoCodeProcessingLayout;

  public final MaterialToolbar toolbar;

  private RedeemPromoCodeBinding(CoordinatorLayout rootView,
      MaterialProgressBar progressBar,
      ConstraintLayout promoCodeProcessingLayout, MaterialToolbar toolbar) {
    this.rootView = rootView;
    this.promoCodeProcessingLayout = promoCodeProcessingLayout;
    this.toolbar = toolbar;
  }

  @Override
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching, so the root gets no parent-derived layout
   * params.
   */
  public static RedeemPromoCodeBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static RedeemPromoCodeBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The view is inflated detached and added by hand when attachToParent is true; in that case
    // parent must not be null.
    View root = inflater.inflate(R.layout.activity_redeem_promo_code, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static RedeemPromoCodeBinding bind(View rootView) {
    // id holds the view being looked up, so a failed lookup can be reported
    int id;
    missingId: {
      // The progress bar is checked first, so a layout missing both the progress bar and the
      // toolbar reports progressBar.
      id = R.id.progressBar;
      MaterialProgressBar progressBar = rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.promoCodeProcessingLayout;
      ConstraintLayout promoCodeProcessingLayout = rootView.findViewById(id);
      if (promoCodeProcessingLayout == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      // The root is cast only after all three lookups pass, so a root of the wrong type throws a
      // ClassCastException here.
      return new RedeemPromoCodeBinding((CoordinatorLayout) rootView, progressBar,
          promoCodeProcessingLayout, toolbar);
    }
    // Turns the ID that was not found into a readable resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
