/*
 * Binds the finalize-registration screen, whose ScrollView root holds an in-progress panel and a
 * failure panel. bind requires six ids under the root, throws a NullPointerException naming the
 * first one not found, and exposes only the two panels; the text, image, progress bar and second
 * text must still exist.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import me.zhanghai.android.materialprogressbar.MaterialProgressBar;

import space.electra.R;

public final class FinalizeRegistrationBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final ConstraintLayout finalizeFailPanel;

  @NonNull
  public final ConstraintLayout finalizingInProgressPanel;

  /**
   * Four of the six views are checked by bind but dropped here; only the panels become fields.
   */
  private FinalizeRegistrationBinding(@NonNull ScrollView rootView,
      @NonNull ConstraintLayout finalizeFailPanel,
      @NonNull ConstraintLayout finalizingInProgressPanel,
      @NonNull TextView finalizingRegistrationText, @NonNull ImageView imageView,
      @NonNull MaterialProgressBar materialProgressBar, @NonNull TextView textView3) {
    this.rootView = rootView;
    this.finalizeFailPanel = finalizeFailPanel;
    this.finalizingInProgressPanel = finalizingInProgressPanel;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FinalizeRegistrationBinding bind(@NonNull View rootView) {
    int id;
    // The lookup order sets which id is named when several are absent: finalizeFailPanel is
    // checked first, so a root lacking every view reports that one.
    missingId: {
      id = R.id.finalizeFailPanel;
      ConstraintLayout finalizeFailPanel = rootView.findViewById(id);
      if (finalizeFailPanel == null) {
        break missingId;
      }

      id = R.id.finalizingInProgressPanel;
      ConstraintLayout finalizingInProgressPanel = rootView.findViewById(id);
      if (finalizingInProgressPanel == null) {
        break missingId;
      }

      id = R.id.finalizingRegistrationText;
      TextView finalizingRegistrationText = rootView.findViewById(id);
      if (finalizingRegistrationText == null) {
        break missingId;
      }

      id = R.id.imageView;
      ImageView imageView = rootView.findViewById(id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.materialProgressBar;
      MaterialProgressBar materialProgressBar = rootView.findViewById(id);
      if (materialProgressBar == null) {
        break missingId;
      }

      id = R.id.textView3;
      TextView textView3 = rootView.findViewById(id);
      if (textView3 == null) {
        break missingId;
      }

      // Casting the root to ScrollView after the lookups means a root of another type passes every
      // lookup and then fails here with ClassCastException.
      return new FinalizeRegistrationBinding((ScrollView) rootView, finalizeFailPanel,
          finalizingInProgressPanel, finalizingRegistrationText, imageView, materialProgressBar,
          textView3);
    }
    // id was last set by the failed step and never by a later one, because each break leaves the
    // block at once.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
