/*
 * Binds a CoordinatorLayout-rooted agreements screen with a signature field. bind requires six
 * children in order: the agreements button, the list, a FAB include, a scroll view, the signature
 * edit text and its input layout. It binds the FAB through FabBinding and stores the button, the
 * list, the FAB binding and the edit text. The scroll view and the signature layout are checked
 * for presence but not kept.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import app.ui.common.fab.FabBinding;

import space.electra.R;

public final class SignatureAgreementsBinding implements ViewBinding {
  private final CoordinatorLayout rootView;

  public final Button agreementsButton;

  public final RecyclerView agreementsRecyclerView;

  public final FabBinding nextStepFabVehicleReport;

  /**
   * Only the edit text is exposed; its surrounding TextInputLayout is required by bind but not
   * stored.
   */
  public final TextInputEditText signatureEditText;

  private SignatureAgreementsBinding(@NonNull CoordinatorLayout rootView,
      @NonNull Button agreementsButton, @NonNull RecyclerView agreementsRecyclerView,
      @NonNull FabBinding nextStepFab, @NonNull ScrollView scrollView,
      @NonNull TextInputEditText signatureEditText, @NonNull TextInputLayout signatureLayout) {
    this.rootView = rootView;
    this.agreementsButton = agreementsButton;
    this.agreementsRecyclerView = agreementsRecyclerView;
    this.nextStepFabVehicleReport = nextStepFab;
    this.signatureEditText = signatureEditText;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SignatureAgreementsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.agreementsButton;
      Button agreementsButton = rootView.findViewById(R.id.agreementsButton);
      if (agreementsButton == null) {
        break missingId;
      }

      id = R.id.agreementsRecyclerView;
      RecyclerView agreementsRecyclerView = rootView.findViewById(R.id.agreementsRecyclerView);
      if (agreementsRecyclerView == null) {
        break missingId;
      }

      // The include is found by nextStepFabVehicleReport and exposed under that name. Renaming that
      // ID in the layout means changing this lookup too.
      id = R.id.nextStepFabVehicleReport;
      View nextStepFabVehicleReport = rootView.findViewById(R.id.nextStepFabVehicleReport);
      if (nextStepFabVehicleReport == null) {
        break missingId;
      }
      // Called only after the include was found; any exception from it propagates before the
      // scroll view and signature views are checked.
      FabBinding nextStepFab = FabBinding.bind(nextStepFabVehicleReport);

      id = R.id.scrollView;
      // scrollView has to exist for binding to succeed, but it is passed to the constructor only
      // and dropped there.
      ScrollView scrollView = rootView.findViewById(R.id.scrollView);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.signatureEditText;
      TextInputEditText signatureEditText = rootView.findViewById(R.id.signatureEditText);
      if (signatureEditText == null) {
        break missingId;
      }

      id = R.id.signatureLayout;
      // The last required lookup: if it fails, id is R.id.signatureLayout and the message names
      // it, even though the view would not have been stored anyway.
      TextInputLayout signatureLayout = rootView.findViewById(R.id.signatureLayout);
      if (signatureLayout == null) {
        break missingId;
      }

      // A root that is not a CoordinatorLayout throws ClassCastException here after all six
      // lookups have passed.
      return new SignatureAgreementsBinding((CoordinatorLayout) rootView, agreementsButton,
          agreementsRecyclerView, nextStepFab, scrollView, signatureEditText, signatureLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
