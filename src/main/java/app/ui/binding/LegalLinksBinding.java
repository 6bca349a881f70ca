/*
 * Binds an already inflated legal links layout, whose root is a LinearLayout, exposing four text
 * views. bind checks for the membership agreement, privacy policy, software licenses and terms
 * views, in that order. It throws a NullPointerException naming the first view it cannot find;
 * otherwise it wraps all four in a new binding.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import space.electra.R;

public final class LegalLinksBinding implements androidx.viewbinding.ViewBinding {
  /**
   * Root returned by getRoot; bind requires it to be a LinearLayout.
   */
  private final LinearLayout rootView;

  public final TextView membershipAgreementText;

  public final TextView privacyPolicyText;

  public final TextView softwareLicensesText;

  public final TextView termsAndConditionsText;

  private LegalLinksBinding(LinearLayout rootView,
      TextView membershipAgreementText, TextView privacyPolicyText,
      TextView softwareLicensesText, TextView termsAndConditionsText) {
    this.rootView = rootView;
    this.membershipAgreementText = membershipAgreementText;
    this.privacyPolicyText = privacyPolicyText;
    this.softwareLicensesText = softwareLicensesText;
    this.termsAndConditionsText = termsAndConditionsText;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Expects a root inflated elsewhere; each lookup searches that root and its descendants. A
   * layout lacking both the privacy and terms views reports privacyPolicyText, because it is
   * looked up first.
   */
  public static LegalLinksBinding bind(View rootView) {
    // id holds the view being looked up, so a failed lookup can be reported
    int id;
    missingId: {
      id = R.id.membershipAgreementText;
      TextView membershipAgreementText = rootView.findViewById(id);
      if (membershipAgreementText == null) {
        break missingId;
      }

      id = R.id.privacyPolicyText;
      TextView privacyPolicyText = rootView.findViewById(id);
      if (privacyPolicyText == null) {
        break missingId;
      }

      id = R.id.softwareLicensesText;
      TextView softwareLicensesText = rootView.findViewById(id);
      if (softwareLicensesText == null) {
        break missingId;
      }

      id = R.id.termsAndConditionsText;
      TextView termsAndConditionsText = rootView.findViewById(id);
      if (termsAndConditionsText == null) {
        break missingId;
      }

      // The cast happens only after all four lookups pass, so a root of the wrong type fails here
      // with ClassCastException.
      return new LegalLinksBinding((LinearLayout) rootView, membershipAgreementText,
          privacyPolicyText, softwareLicensesText, termsAndConditionsText);
    }
    // Turns the numeric ID that failed into a readable resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
