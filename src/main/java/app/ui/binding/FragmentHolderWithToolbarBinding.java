/*
 * Binds a CoordinatorLayout screen that holds a fragment container below a MaterialToolbar. bind
 * requires both views, checked container first, and casts the root only after both are found. Only
 * the toolbar is kept as a field. The one-argument inflate forwards to the three-argument form
 * with no parent and no attaching, so both paths end in the same bind.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.FragmentContainerView;

import com.google.android.material.appbar.MaterialToolbar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import space.electra.R;

public final class FragmentHolderWithToolbarBinding implements ViewBinding {
    @NonNull
    private final CoordinatorLayout rootView;

    @NonNull
    public final MaterialToolbar toolbar;

    private FragmentHolderWithToolbarBinding(@NonNull CoordinatorLayout rootView,
            @NonNull FragmentContainerView fragmentContainer,
            @NonNull MaterialToolbar toolbar) {
        this.rootView = rootView;
        this.toolbar = toolbar;
    }

    @Override
    @NonNull
    public CoordinatorLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentHolderWithToolbarBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // Because fragmentContainer is looked up first, the message names it when both views
            // are absent.
            id = R.id.fragmentContainer;
            FragmentContainerView fragmentContainer = rootView.findViewById(R.id.fragmentContainer);
            if (fragmentContainer == null) {
                break missingId;
            }

            id = R.id.toolbar;
            MaterialToolbar toolbar = rootView.findViewById(R.id.toolbar);
            if (toolbar == null) {
                break missingId;
            }

            // The cast comes last, so a wrong root type shows up only after both IDs have been
            // found.
            return new FragmentHolderWithToolbarBinding((CoordinatorLayout) rootView,
                    fragmentContainer, toolbar);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static FragmentHolderWithToolbarBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent the inflater has no parent to take layout parameters from, and
        // attachToParent false keeps addView from being reached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentHolderWithToolbarBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The view is inflated detached and attached by hand, so bind(root) sees the same tree
        // whether or not it ends up attached. A true attachToParent needs a non-null parent.
        View root = inflater.inflate(R.layout.fragment_holder_with_toolbar, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
