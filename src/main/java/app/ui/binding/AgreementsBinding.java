/*
 * Binds a layout whose root is a CoordinatorLayout and keeps the agreements button, the agreements
 * list and the next-step FAB for callers. The static bind method is the only way to build an
 * instance. It looks up four child IDs in a fixed order and binds the FAB include through
 * FabBinding. It then either returns a full binding or throws a NullPointerException naming the
 * first ID it could not find. The scroll view must be present, but it is only checked and never
 * stored.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import app.ui.common.fab.FabBinding;

import space.electra.R;

public final class AgreementsBinding implements ViewBinding {
  private final CoordinatorLayout rootView;

  public final Button agreementsButton;

  public final RecyclerView agreementsRecyclerView;

  public final FabBinding nextStepFabRegisterTerms;

  private AgreementsBinding(@NonNull CoordinatorLayout rootView, @NonNull Button agreementsButton,
      @NonNull RecyclerView agreementsRecyclerView, @NonNull FabBinding nextStepFab,
      @NonNull ScrollView scrollView) {
    this.rootView = rootView;
    this.agreementsButton = agreementsButton;
    this.agreementsRecyclerView = agreementsRecyclerView;
    this.nextStepFabRegisterTerms = nextStepFab;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AgreementsBinding bind(@NonNull View rootView) {
    // Before each lookup, id is set to the ID about to be searched. After a break out of the
    // labelled block it still holds the ID that failed, so the message below names exactly that
    // view.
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

      id = R.id.nextStepFabRegisterTerms;
      View nextStepFabRegisterTerms = rootView.findViewById(R.id.nextStepFabRegisterTerms);
      if (nextStepFabRegisterTerms == null) {
        break missingId;
      }
      // This call happens only after the null check, so FabBinding.bind never receives a missing
      // include; any exception it throws passes straight out of bind.
      FabBinding nextStepFab = FabBinding.bind(nextStepFabRegisterTerms);

      id = R.id.scrollView;
      ScrollView scrollView = rootView.findViewById(R.id.scrollView);
      if (scrollView == null) {
        break missingId;
      }

      // The cast throws ClassCastException when the given root is not a CoordinatorLayout, even if
      // every child view was found.
      return new AgreementsBinding((CoordinatorLayout) rootView, agreementsButton,
          agreementsRecyclerView, nextStepFab, scrollView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
