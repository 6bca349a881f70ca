/*
 * Binds the payment methods screen. bind checks three IDs in order, casts the root to
 * CoordinatorLayout and returns the binding, or throws a NullPointerException naming the first
 * missing ID.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import com.quavedor.common.view.ContentLoadingMaterialProgressBar;
import com.quavedor.feature.payment.PaymentMethodView;

import space.electra.R;

public final class PaymentMethodsBinding implements ViewBinding {
  private final CoordinatorLayout root;

  public final TextView invoicesText;

  public final PaymentMethodView paymentMethodView;

  private PaymentMethodsBinding(CoordinatorLayout root, TextView invoicesText,
      PaymentMethodView paymentMethodView,
      ContentLoadingMaterialProgressBar progressBar) {
    this.root = root;
    this.invoicesText = invoicesText;
    this.paymentMethodView = paymentMethodView;
  }

  @Override
  public CoordinatorLayout getRoot() {
    return root;
  }

  /**
   * The root cast happens only in the return statement, so a root of the wrong type is detected
   * after all three lookups pass.
   */
  public static PaymentMethodsBinding bind(View rootView) {
    // Each lookup sets id first so a missing view can be reported by its resource name.
    int id;
    missingId: {
      id = R.id.invoicesText;
      TextView invoicesText = rootView.findViewById(id);
      if (invoicesText == null) {
        break missingId;
      }

      id = R.id.paymentMethodView;
      PaymentMethodView paymentMethodView = rootView.findViewById(id);
      if (paymentMethodView == null) {
        break missingId;
      }

      // progressBar is also required: a layout without it fails here even when invoicesText and
      // paymentMethodView were found.
      id = R.id.progressBar;
      ContentLoadingMaterialProgressBar progressBar = rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      return new PaymentMethodsBinding((CoordinatorLayout) rootView, invoicesText,
          paymentMethodView, progressBar);
    }
    // Resolves the ID that stopped the lookups, such as progressBar, to its resource name for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
