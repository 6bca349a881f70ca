/*
 * Binds a RelativeLayout-rooted loading screen made of a progress bar and a text view. Both are
 * required, but only the text view is kept as a field. The root itself serves as the loading view.
 */
package app.ui.binding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import me.zhanghai.android.materialprogressbar.MaterialProgressBar;

import space.electra.R;

public final class LoadingBinding implements ViewBinding {
  private final RelativeLayout rootView;

  public final TextView loadingText;

  private LoadingBinding(@NonNull RelativeLayout rootView,
      @NonNull MaterialProgressBar loadingProgressbar, @NonNull RelativeLayout loadingView,
      @NonNull TextView loadingText) {
    this.rootView = rootView;
    this.loadingText = loadingText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoadingBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.loadingProgressbar;
      MaterialProgressBar loadingProgressbar = rootView.findViewById(R.id.loadingProgressbar);
      if (loadingProgressbar == null) {
        break missingId;
      }

      // This step is a cast, not a lookup, so it can never take the missing-ID path. A root that
      // is not a RelativeLayout fails here with ClassCastException, and the exception message
      // names no ID.
      RelativeLayout loadingView = (RelativeLayout) rootView;

      id = R.id.loadingText;
      TextView loadingText = rootView.findViewById(R.id.loadingText);
      if (loadingText == null) {
        break missingId;
      }

      // The progress bar and loadingView are passed only so that they are checked; after
      // construction, callers reach them only through getRoot().
      return new LoadingBinding((RelativeLayout) rootView, loadingProgressbar, loadingView,
          loadingText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
