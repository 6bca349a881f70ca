/*
 * Inflates or binds the main activity layout, whose root is a DrawerLayout. It exposes the drawer
 * and a nested NavigationLogoBinding for the drawer's content view. bind finds the content view by
 * ID and binds it through NavigationLogoBinding.bind. It throws a NullPointerException naming the
 * ID if that view is absent.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.drawerlayout.widget.DrawerLayout;

import space.electra.R;

public final class MainActivityBinding implements androidx.viewbinding.ViewBinding {
  private final DrawerLayout rootView;

  /**
   * This field references the same object as rootView, because the layout's root is itself the
   * drawer.
   */
  public final DrawerLayout drawerLayout;

  /**
   * Nested binding for the view found under the drawerMainActivity ID.
   */
  public final NavigationLogoBinding drawerMainActivity;

  private MainActivityBinding(DrawerLayout rootView, DrawerLayout drawerLayout,
      NavigationLogoBinding drawerContent) {
    this.rootView = rootView;
    this.drawerLayout = drawerLayout;
    this.drawerMainActivity = drawerContent;
  }

  @Override
  public DrawerLayout getRoot() {
    return rootView;
  }

  public static MainActivityBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static MainActivityBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflates detached so the parent only shapes layout params. The view is added by hand when
    // attachToParent is true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static MainActivityBinding bind(View rootView) {
    // id holds the view being looked up, so a failed lookup can be reported
    int id;
    missingId: {
      // The cast runs before any lookup, so a root that is not a DrawerLayout fails with
      // ClassCastException before the content view is searched for.
      DrawerLayout drawerLayout = (DrawerLayout) rootView;

      id = R.id.drawerMainActivity;
      View drawerContent = rootView.findViewById(id);
      if (drawerContent == null) {
        break missingId;
      }
      // Any exception thrown by the nested bind propagates from here unchanged, since nothing
      // catches it.
      NavigationLogoBinding binding_drawerContent = NavigationLogoBinding.bind(drawerContent);

      return new MainActivityBinding((DrawerLayout) rootView, drawerLayout,
          binding_drawerContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
