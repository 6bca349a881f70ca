/*
 * Wraps a layout whose root is itself the RecyclerView, so getRoot and recyclerView return the
 * same object.
 */
package app.ui.binding;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

public final class RecyclerBinding implements ViewBinding {
  private final RecyclerView root;

  public final RecyclerView recyclerView;

  private RecyclerBinding(RecyclerView root, RecyclerView recyclerView) {
    this.root = root;
    this.recyclerView = recyclerView;
  }

  @Override
  public RecyclerView getRoot() {
    return root;
  }

  /**
   * No ID lookup is done here. The explicit null check gives a named NullPointerException, and the
   * cast throws ClassCastException for any root that is not a RecyclerView.
   */
  public static RecyclerBinding bind(View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    RecyclerView recyclerView = (RecyclerView) rootView;

    return new RecyclerBinding(recyclerView, recyclerView);
  }
}
