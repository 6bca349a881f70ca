/*
 * Inflates or binds a single invoice list row with a ConstraintLayout root, exposing the date,
 * number, price and state texts and the state card. inflate requires an explicit parent argument
 * and then delegates to bind. bind looks up all five views in order and throws a
 * NullPointerException naming the first one it cannot find.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.card.MaterialCardView;

import space.electra.R;

public final class InvoiceItemBinding implements androidx.viewbinding.ViewBinding {
  private final ConstraintLayout rootView;

  public final TextView invoiceDateText;

  public final TextView invoiceNumberText;

  public final MaterialCardView invoiceStateCard;

  public final TextView priceText;

  public final TextView stateText;

  private InvoiceItemBinding(ConstraintLayout rootView,
      TextView invoiceDateText, TextView invoiceNumberText,
      MaterialCardView invoiceStateCard, TextView priceText,
      TextView stateText) {
    this.rootView = rootView;
    this.invoiceDateText = invoiceDateText;
    this.invoiceNumberText = invoiceNumberText;
    this.invoiceStateCard = invoiceStateCard;
    this.priceText = priceText;
    this.stateText = stateText;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static InvoiceItemBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflating detached lets the parent supply layout params without adding the row. With
    // attachToParent false the caller must attach the row itself; with true, parent must be
    // non-null.
    View root = inflater.inflate(R.layout.item_invoice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The lookup order is date, number, card, price, state. For example, if both the price and state
   * texts are absent, the error names priceText because it is checked first.
   */
  public static InvoiceItemBinding bind(View rootView) {
    // id holds the view being looked up, so a failed lookup can be reported
    int id;
    missingId: {
      id = R.id.invoiceDateText;
      TextView invoiceDateText = rootView.findViewById(id);
      if (invoiceDateText == null) {
        break missingId;
      }

      id = R.id.invoiceNumberText;
      TextView invoiceNumberText = rootView.findViewById(id);
      if (invoiceNumberText == null) {
        break missingId;
      }

      id = R.id.invoiceStateCard;
      MaterialCardView invoiceStateCard = rootView.findViewById(id);
      if (invoiceStateCard == null) {
        break missingId;
      }

      id = R.id.priceText;
      TextView priceText = rootView.findViewById(id);
      if (priceText == null) {
        break missingId;
      }

      id = R.id.stateText;
      TextView stateText = rootView.findViewById(id);
      if (stateText == null) {
        break missingId;
      }

      // The root is cast only after every lookup succeeds, so a root that is not a
      // ConstraintLayout throws a ClassCastException at this point.
      return new InvoiceItemBinding((ConstraintLayout) rootView, invoiceDateText,
          invoiceNumberText, invoiceStateCard, priceText, stateText);
    }
    // The ID still held in id after the break is turned into a name such as package:id/stateText
    // for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
