/*
 * Connects an already inflated authorization layout, whose root must be a ConstraintLayout, to
 * typed references for its views. bind looks up nine views by ID under the given root in a fixed
 * order and stops at the first one that is absent, throwing a NullPointerException that names it.
 * Public fields expose the two banners, the authorize and invoice buttons and the progress bar,
 * but all nine views must exist for binding to succeed.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;

import me.zhanghai.android.materialprogressbar.MaterialProgressBar;

import space.electra.R;

public final class AuthorizationBinding implements androidx.viewbinding.ViewBinding {
  /**
   * Root view returned by getRoot; it is the same object passed to bind.
   */
  private final ConstraintLayout rootView;

  public final ConstraintLayout authenticationErrorBanner;

  public final ConstraintLayout authenticationSuccessBanner;

  public final Button authorizeButton;

  public final MaterialProgressBar authorizeProgressBar;

  public final Button openInvoiceButton;

  private AuthorizationBinding(ConstraintLayout rootView,
      ConstraintLayout authenticationErrorBanner,
      ConstraintLayout authenticationSuccessBanner,
      TextView authorizationRequiredTextBody,
      TextView authorizationRequiredTitle,
      TextView authorizationSuccessTitle, Button authorizeButton,
      MaterialProgressBar authorizeProgressBar, Barrier bannersBarrier,
      Button openInvoiceButton) {
    this.rootView = rootView;
    this.authenticationErrorBanner = authenticationErrorBanner;
    this.authenticationSuccessBanner = authenticationSuccessBanner;
    this.authorizeButton = authorizeButton;
    this.authorizeProgressBar = authorizeProgressBar;
    this.openInvoiceButton = openInvoiceButton;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Each findViewById call searches rootView and all of its descendants. The lookups run in the
   * order below, so when several views are missing the message names the earliest one. For
   * example, if both the progress bar and the invoice button are absent, the error names
   * authorizeProgressBar.
   */
  public static AuthorizationBinding bind(View rootView) {
    // id holds the view being looked up, so a failed lookup can be reported
    int id;
    // A break from inside this labeled block skips the return and falls through to the error path,
    // with id still holding the ID that failed.
    missingId: {
      id = R.id.authenticationErrorBanner;
      ConstraintLayout authenticationErrorBanner = rootView.findViewById(id);
      if (authenticationErrorBanner == null) {
        break missingId;
      }

      id = R.id.authenticationSuccessBanner;
      ConstraintLayout authenticationSuccessBanner = rootView.findViewById(id);
      if (authenticationSuccessBanner == null) {
        break missingId;
      }

      id = R.id.authorizationRequiredTextBody;
      TextView authorizationRequiredTextBody = rootView.findViewById(id);
      if (authorizationRequiredTextBody == null) {
        break missingId;
      }

      id = R.id.authorizationRequiredTitle;
      TextView authorizationRequiredTitle = rootView.findViewById(id);
      if (authorizationRequiredTitle == null) {
        break missingId;
      }

      id = R.id.authorizationSuccessTitle;
      TextView authorizationSuccessTitle = rootView.findViewById(id);
      if (authorizationSuccessTitle == null) {
        break missingId;
      }

      id = R.id.authorizeButton;
      Button authorizeButton = rootView.findViewById(id);
      if (authorizeButton == null) {
        break missingId;
      }

      id = R.id.authorizeProgressBar;
      MaterialProgressBar authorizeProgressBar = rootView.findViewById(id);
      if (authorizeProgressBar == null) {
        break missingId;
      }

      id = R.id.bannersBarrier;
      Barrier bannersBarrier = rootView.findViewById(id);
      if (bannersBarrier == null) {
        break missingId;
      }

      id = R.id.openInvoiceButton;
      Button openInvoiceButton = rootView.findViewById(id);
      if (openInvoiceButton == null) {
        break missingId;
      }

      // The root is cast only here, after all nine lookups succeed. A root of the wrong type
      // therefore surfaces as a ClassCastException, not as the missing-view error.
      return new AuthorizationBinding((ConstraintLayout) rootView, authenticationErrorBanner,
          authenticationSuccessBanner, authorizationRequiredTextBody, authorizationRequiredTitle,
          authorizationSuccessTitle, authorizeButton, authorizeProgressBar, bannersBarrier,
          openInvoiceButton);
    }
    // getResources().getResourceName converts the numeric ID into its readable name, of the form
    // package:id/entry. For example, it gives package:id/authorizeButton when the authorize button
    // is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
