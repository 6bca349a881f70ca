/*
 * Binds the edit-profile form screen, whose root must be a CoordinatorLayout, and exposes a nested
 * fab-with-progress binding and the form's ScrollView. inflate creates the tree with the parent's
 * layout params and delegates to bind. bind looks up each required child by ID in a fixed order
 * and either builds the binding or throws, naming the first ID it could not find.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import space.electra.R;

public final class EditProfileFormBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final FabWithProgressBinding fabProgressDoneEditProfile;

  @NonNull
  public final ScrollView formContainer;

  private EditProfileFormBinding(@NonNull CoordinatorLayout rootView,
      @NonNull CoordinatorLayout rootLayout,
      @NonNull FabWithProgressBinding fabProgressDoneEditProfile,
      @NonNull ScrollView formContainer) {
    this.rootView = rootView;
    this.fabProgressDoneEditProfile = fabProgressDoneEditProfile;
    this.formContainer = formContainer;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EditProfileFormBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_edit_profile_form_container, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EditProfileFormBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets any failed lookup jump to the shared error path, with id still
    // holding the ID that was being searched.
    missingId: {
      CoordinatorLayout rootLayout = (CoordinatorLayout) rootView;

      id = R.id.fabProgressDoneEditProfile;
      View fabProgressDoneEditProfile = rootView.findViewById(id);
      if (fabProgressDoneEditProfile == null) {
        break missingId;
      }
      // The found view is handed to FabWithProgressBinding.bind, and that nested binding, not the
      // raw view, is what the field exposes.
      FabWithProgressBinding binding_fabProgressDoneEditProfile = FabWithProgressBinding.bind(fabProgressDoneEditProfile);

      id = R.id.formContainer;
      ScrollView formContainer = rootView.findViewById(id);
      if (formContainer == null) {
        break missingId;
      }

      return new EditProfileFormBinding((CoordinatorLayout) rootView, rootLayout,
          binding_fabProgressDoneEditProfile, formContainer);
    }
    // Example: if formContainer is absent, id is R.id.formContainer and the resource name in the
    // message ends with id/formContainer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
