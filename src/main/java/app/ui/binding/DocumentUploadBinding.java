/*
 * Binds the document upload screen, which shows a front and a back panel, each with a header, an
 * image, a progress bar, an edit TextView and dividers, plus an additional info area and a
 * next-step floating button. bind searches under the given root for twenty ids in a fixed order.
 * It wraps each divider include in a RootOnlyBinding and the button include in a FabBinding, then
 * casts the root to CoordinatorLayout once everything is found. The first absent id ends the
 * search with a NullPointerException naming that id. bind is the only factory here, so the caller
 * inflates the layout and passes its root.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import com.quavedor.common.binding.RootOnlyBinding;

import app.ui.common.fab.FabBinding;

import me.zhanghai.android.materialprogressbar.MaterialProgressBar;

import space.electra.R;

public final class DocumentUploadBinding implements ViewBinding {
  /**
   * Typed as CoordinatorLayout so getRoot can return it without a cast; bind casts once, after all
   * lookups, and a root of another type throws ClassCastException there.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final TextView additionalInfoText;

  @NonNull
  public final LinearLayout additionalViewContainer;

  @NonNull
  public final ImageView backDocumentImage;

  @NonNull
  public final MaterialProgressBar backDocumentProgressbar;

  @NonNull
  public final ConstraintLayout backImageLayout;

  @NonNull
  public final TextView documentTypeHeader;

  @NonNull
  public final TextView editBackDocumentText;

  @NonNull
  public final TextView editFrontDocumentText;

  @NonNull
  public final ImageView frontDocumentImage;

  @NonNull
  public final MaterialProgressBar frontDocumentProgressbar;

  @NonNull
  public final ConstraintLayout frontImageLayout;

  /**
   * A nested binding object rather than a view, built by FabBinding.bind from the include's view.
   */
  @NonNull
  public final FabBinding nextStepFabDocumentUpload;

  /**
   * Takes all twenty bound objects in lookup order; headers, panels and the four divider bindings
   * are required by bind but not kept, and the fab binding arrives as nextStepFab and is stored
   * under nextStepFabDocumentUpload.
   */
  private DocumentUploadBinding(@NonNull CoordinatorLayout rootView,
      @NonNull TextView additionalInfoText, @NonNull LinearLayout additionalViewContainer,
      @NonNull RootOnlyBinding backBottomDivider, @NonNull ImageView backDocumentImage,
      @NonNull MaterialProgressBar backDocumentProgressbar, @NonNull TextView backHeader,
      @NonNull ConstraintLayout backImageLayout, @NonNull LinearLayout backPanel,
      @NonNull RootOnlyBinding backTopDivider, @NonNull TextView documentTypeHeader,
      @NonNull TextView editBackDocumentText, @NonNull TextView editFrontDocumentText,
      @NonNull RootOnlyBinding frontBottomDivider, @NonNull ImageView frontDocumentImage,
      @NonNull MaterialProgressBar frontDocumentProgressbar, @NonNull TextView frontHeader,
      @NonNull ConstraintLayout frontImageLayout, @NonNull LinearLayout frontPanel,
      @NonNull RootOnlyBinding frontTopDivider, @NonNull FabBinding nextStepFab) {
    this.rootView = rootView;
    this.additionalInfoText = additionalInfoText;
    this.additionalViewContainer = additionalViewContainer;
    this.backDocumentImage = backDocumentImage;
    this.backDocumentProgressbar = backDocumentProgressbar;
    this.backImageLayout = backImageLayout;
    this.documentTypeHeader = documentTypeHeader;
    this.editBackDocumentText = editBackDocumentText;
    this.editFrontDocumentText = editFrontDocumentText;
    this.frontDocumentImage = frontDocumentImage;
    this.frontDocumentProgressbar = frontDocumentProgressbar;
    this.frontImageLayout = frontImageLayout;
    this.nextStepFabDocumentUpload = nextStepFab;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DocumentUploadBinding bind(@NonNull View rootView) {
    int id;
    // Labelled block: any break jumps past the return to the throw below, with id still set to the
    // lookup that failed; for example, if only backPanel is absent, the first seven lookups
    // succeed, the eighth breaks and the message carries the resource name of backPanel.
    missingId: {
      id = R.id.additionalInfoText;
      TextView additionalInfoText = rootView.findViewById(id);
      if (additionalInfoText == null) {
        break missingId;
      }

      id = R.id.additionalViewContainer;
      LinearLayout additionalViewContainer = rootView.findViewById(id);
      if (additionalViewContainer == null) {
        break missingId;
      }

      id = R.id.backBottomDivider;
      // Dividers are looked up as plain Views because only their root is needed;
      // RootOnlyBinding.bind wraps each one only after the null check, so it never receives null.
      View backBottomDivider = rootView.findViewById(id);
      if (backBottomDivider == null) {
        break missingId;
      }
      RootOnlyBinding binding_backBottomDivider = RootOnlyBinding.bind(backBottomDivider);

      id = R.id.backDocumentImage;
      ImageView backDocumentImage = rootView.findViewById(id);
      if (backDocumentImage == null) {
        break missingId;
      }

      id = R.id.backDocumentProgressbar;
      MaterialProgressBar backDocumentProgressbar = rootView.findViewById(id);
      if (backDocumentProgressbar == null) {
        break missingId;
      }

      id = R.id.backHeader;
      TextView backHeader = rootView.findViewById(id);
      if (backHeader == null) {
        break missingId;
      }

      id = R.id.backImageLayout;
      ConstraintLayout backImageLayout = rootView.findViewById(id);
      if (backImageLayout == null) {
        break missingId;
      }

      id = R.id.backPanel;
      LinearLayout backPanel = rootView.findViewById(id);
      if (backPanel == null) {
        break missingId;
      }

      id = R.id.backTopDivider;
      View backTopDivider = rootView.findViewById(id);
      if (backTopDivider == null) {
        break missingId;
      }
      RootOnlyBinding binding_backTopDivider = RootOnlyBinding.bind(backTopDivider);

      id = R.id.documentTypeHeader;
      TextView documentTypeHeader = rootView.findViewById(id);
      if (documentTypeHeader == null) {
        break missingId;
      }

      id = R.id.editBackDocumentText;
      TextView editBackDocumentText = rootView.findViewById(id);
      if (editBackDocumentText == null) {
        break missingId;
      }

      id = R.id.editFrontDocumentText;
      TextView editFrontDocumentText = rootView.findViewById(id);
      if (editFrontDocumentText == null) {
        break missingId;
      }

      id = R.id.frontBottomDivider;
      View frontBottomDivider = rootView.findViewById(id);
      if (frontBottomDivider == null) {
        break missingId;
      }
      RootOnlyBinding binding_frontBottomDivider = RootOnlyBinding.bind(frontBottomDivider);

      id = R.id.frontDocumentImage;
      ImageView frontDocumentImage = rootView.findViewById(id);
      if (frontDocumentImage == null) {
        break missingId;
      }

      id = R.id.frontDocumentProgressbar;
      MaterialProgressBar frontDocumentProgressbar = rootView.findViewById(id);
      if (frontDocumentProgressbar == null) {
        break missingId;
      }

      id = R.id.frontHeader;
      TextView frontHeader = rootView.findViewById(id);
      if (frontHeader == null) {
        break missingId;
      }

      id = R.id.frontImageLayout;
      ConstraintLayout frontImageLayout = rootView.findViewById(id);
      if (frontImageLayout == null) {
        break missingId;
      }

      id = R.id.frontPanel;
      LinearLayout frontPanel = rootView.findViewById(id);
      if (frontPanel == null) {
        break missingId;
      }

      id = R.id.frontTopDivider;
      View frontTopDivider = rootView.findViewById(id);
      if (frontTopDivider == null) {
        break missingId;
      }
      RootOnlyBinding binding_frontTopDivider = RootOnlyBinding.bind(frontTopDivider);

      // The fab include is found by this screen-specific id and exposed under it.
      id = R.id.nextStepFabDocumentUpload;
      View nextStepFabDocumentUpload = rootView.findViewById(id);
      if (nextStepFabDocumentUpload == null) {
        break missingId;
      }
      // Bound only after the null check above, so FabBinding.bind never sees null; if it throws,
      // that exception propagates as is and the missing-id message below is not built.
      FabBinding binding_nextStepFab = FabBinding.bind(nextStepFabDocumentUpload);

      // The cast is the last step, so a wrong root type is reported only after every id was found.
      return new DocumentUploadBinding((CoordinatorLayout) rootView, additionalInfoText,
          additionalViewContainer, binding_backBottomDivider, backDocumentImage,
          backDocumentProgressbar, backHeader, backImageLayout, backPanel, binding_backTopDivider,
          documentTypeHeader, editBackDocumentText, editFrontDocumentText,
          binding_frontBottomDivider, frontDocumentImage, frontDocumentProgressbar, frontHeader,
          frontImageLayout, frontPanel, binding_frontTopDivider, binding_nextStepFab);
    }
    // getResourceName gives the package-qualified name in the form package:type/entry, which
    // points straight at the failing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
