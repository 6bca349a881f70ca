/*
 * Binds the selfie step screen: a CoordinatorLayout root with an image, a text container, a button
 * label and a nested fab binding. bind looks up five IDs in order and wraps the fab's view with
 * FabBinding.bind. Only then does it cast the root and build the binding. The first missing ID
 * ends the process with an exception that names it.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import app.ui.common.fab.FabBinding;

import space.electra.R;

public final class SelfieBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final LinearLayout imageTextContainer;

  @NonNull
  public final FabBinding nextStepFabSelfie;

  @NonNull
  public final TextView selfieButtonText;

  @NonNull
  public final ImageView selfieImage;

  private SelfieBinding(@NonNull CoordinatorLayout rootView,
      @NonNull LinearLayout imageTextContainer, @NonNull FabBinding nextStepFabSelfie,
      @NonNull TextView selfieButtonText, @NonNull ImageView selfieImage,
      @NonNull TextView selfieText) {
    this.rootView = rootView;
    this.imageTextContainer = imageTextContainer;
    this.nextStepFabSelfie = nextStepFabSelfie;
    this.selfieButtonText = selfieButtonText;
    this.selfieImage = selfieImage;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SelfieBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.imageTextContainer;
      LinearLayout imageTextContainer = rootView.findViewById(id);
      if (imageTextContainer == null) {
        break missingId;
      }

      id = R.id.nextStepFabSelfie;
      View nextStepFabSelfie = rootView.findViewById(id);
      if (nextStepFabSelfie == null) {
        break missingId;
      }
      // The fab's raw view is wrapped by FabBinding.bind before the next lookup runs, and the
      // nested binding is what nextStepFabSelfie holds.
      FabBinding binding_nextStepFabSelfie = FabBinding.bind(nextStepFabSelfie);

      id = R.id.selfieButtonText;
      TextView selfieButtonText = rootView.findViewById(id);
      if (selfieButtonText == null) {
        break missingId;
      }

      id = R.id.selfieImage;
      ImageView selfieImage = rootView.findViewById(id);
      if (selfieImage == null) {
        break missingId;
      }

      // selfieText is a required lookup like the others: if the layout lacks it, bind throws even
      // when every other view is present.
      id = R.id.selfieText;
      TextView selfieText = rootView.findViewById(id);
      if (selfieText == null) {
        break missingId;
      }

      // The root is cast to CoordinatorLayout only here, so a root of another type fails with
      // ClassCastException after all lookups have passed.
      return new SelfieBinding((CoordinatorLayout) rootView, imageTextContainer,
          binding_nextStepFabSelfie, selfieButtonText, selfieImage, selfieText);
    }
    // id still holds the ID of the failed lookup, so the message names exactly that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
