/*
 * Gives typed access to the views of the after-rental screen. bind looks up each required child by
 * id below a given root, stops at the first one that is absent and throws a NullPointerException
 * naming it. Otherwise it builds an instance that keeps the root, the done and report-problem
 * buttons and the price breakdown list. inflate attaches the layout to a parent and then binds
 * from that parent, so the parent becomes the root.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.quavedor.common.binding.RootOnlyBinding;

import java.util.Objects;

import space.electra.R;

public final class AfterRentalBinding implements ViewBinding {
  /**
   * Returned by getRoot; when the binding is built through inflate, this is the parent passed in,
   * not a view from the layout.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final Button doneButton;

  @NonNull
  public final RecyclerView priceBreakdownRecycler;

  @NonNull
  public final Button reportProblemButton;

  /**
   * Receives every object bind checks, but keeps only the root and the three views exposed as
   * fields.
   */
  private AfterRentalBinding(@NonNull View rootView,
      @NonNull ConstraintLayout afterRentLayout, @NonNull TextView afterRentMessage,
      @NonNull TextView afterRentTitle, @NonNull Button doneButton,
      @NonNull RecyclerView priceBreakdownRecycler,
      @NonNull RootOnlyBinding priceBreakdownTopDivider,
      @NonNull LinearLayout rentalEndedText, @NonNull Button reportProblemButton) {
    this.rootView = rootView;
    this.doneButton = doneButton;
    this.priceBreakdownRecycler = priceBreakdownRecycler;
    this.reportProblemButton = reportProblemButton;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static AfterRentalBinding bind(@NonNull View rootView) {
    int id;
    // Each step assigns id before its lookup, so a break leaves id holding the resource id of the
    // first view not found; the order of the steps decides which one is reported when several are
    // absent.
    missingId: {
      id = R.id.afterRentLayout;
      ConstraintLayout afterRentLayout = rootView.findViewById(id);
      if (afterRentLayout == null) {
        break missingId;
      }

      id = R.id.afterRentMessage;
      TextView afterRentMessage = rootView.findViewById(id);
      if (afterRentMessage == null) {
        break missingId;
      }

      id = R.id.afterRentTitle;
      TextView afterRentTitle = rootView.findViewById(id);
      if (afterRentTitle == null) {
        break missingId;
      }

      id = R.id.doneButton;
      Button doneButton = rootView.findViewById(id);
      if (doneButton == null) {
        break missingId;
      }

      id = R.id.priceBreakdownRecycler;
      RecyclerView priceBreakdownRecycler = rootView.findViewById(id);
      if (priceBreakdownRecycler == null) {
        break missingId;
      }

      id = R.id.priceBreakdownTopDivider;
      View priceBreakdownTopDivider = rootView.findViewById(id);
      if (priceBreakdownTopDivider == null) {
        break missingId;
      }
      // The divider include is wrapped in its own binding only after the null check, so
      // RootOnlyBinding.bind never receives null; the result is passed to the constructor but not
      // kept.
      RootOnlyBinding binding_priceBreakdownTopDivider = RootOnlyBinding.bind(priceBreakdownTopDivider);

      id = R.id.rentalEndedText;
      LinearLayout rentalEndedText = rootView.findViewById(id);
      if (rentalEndedText == null) {
        break missingId;
      }

      id = R.id.reportProblemButton;
      Button reportProblemButton = rootView.findViewById(id);
      if (reportProblemButton == null) {
        break missingId;
      }

      return new AfterRentalBinding(rootView, afterRentLayout, afterRentMessage, afterRentTitle,
          doneButton, priceBreakdownRecycler, binding_priceBreakdownTopDivider, rentalEndedText,
          reportProblemButton);
    }
    // Runs only after a break; getResourceName turns the int id into its full resource name for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static AfterRentalBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Checked first because the layout is attached to the parent and bind then searches from it; a
    // null parent fails here with the message parent.
    Objects.requireNonNull(parent, "parent");
    // With a non-null parent, this two-argument inflate attaches the inflated views to parent, so
    // the lookups in bind start at parent and may also match same-id views already in it.
    inflater.inflate(R.layout.after_rental_layout, parent);
    return bind(parent);
  }
}
