/*
 * Binds a CoordinatorLayout-rooted layout that must contain a birth date picker input, a header
 * text view and a FAB include. Only the picker and the FAB binding are kept. bind checks the three
 * IDs in order and throws a NullPointerException naming the first one that is absent. The header
 * counts as required even though nothing stores it.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import com.quavedor.common.view.birthdatetextinput.BirthDatePickerTextInputLayout;

import app.ui.common.fab.FabBinding;

import space.electra.R;

public final class BirthDateBinding implements ViewBinding {
  private final CoordinatorLayout rootView;

  public final BirthDatePickerTextInputLayout birthDateTextInputLayout;

  public final FabBinding nextStepFabRegisterProfile;

  private BirthDateBinding(@NonNull CoordinatorLayout rootView,
      @NonNull BirthDatePickerTextInputLayout birthDateTextInputLayout,
      @NonNull TextView header, @NonNull FabBinding nextStepFab) {
    this.rootView = rootView;
    this.birthDateTextInputLayout = birthDateTextInputLayout;
    this.nextStepFabRegisterProfile = nextStepFab;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BirthDateBinding bind(@NonNull View rootView) {
    // For example, if the picker is found but the header is not, id is left at R.id.header.
    // getResourceName then turns that integer into the resource's full name for the exception
    // message.
    int id;
    missingId: {
      id = R.id.birthDateTextInputLayout;
      BirthDatePickerTextInputLayout birthDateTextInputLayout = rootView.findViewById(R.id.birthDateTextInputLayout);
      if (birthDateTextInputLayout == null) {
        break missingId;
      }

      id = R.id.header;
      TextView header = rootView.findViewById(R.id.header);
      if (header == null) {
        break missingId;
      }

      // The FAB include is looked up as nextStepFabRegisterProfile and exposed under that name.
      id = R.id.nextStepFabRegisterProfile;
      View nextStepFabRegisterProfile = rootView.findViewById(R.id.nextStepFabRegisterProfile);
      if (nextStepFabRegisterProfile == null) {
        break missingId;
      }
      FabBinding nextStepFab = FabBinding.bind(nextStepFabRegisterProfile);

      // The header is passed in only so that it is checked; the constructor drops it. The cast
      // fails with ClassCastException if the root is not a CoordinatorLayout.
      return new BirthDateBinding((CoordinatorLayout) rootView, birthDateTextInputLayout, header,
          nextStepFab);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
