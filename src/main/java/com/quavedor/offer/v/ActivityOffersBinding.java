/*
 * Binds the offers activity layout, a CoordinatorLayout root with a MaterialToolbar. inflate()
 * builds R.layout.activity_offers and hands the inflated root to bind(), which finds the toolbar
 * or throws.
 */
package com.quavedor.offer.v;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import space.electra.R;
import com.quavedor.offer.OfferResourceIds;
import com.google.android.material.appbar.MaterialToolbar;

public final class ActivityOffersBinding implements ViewBinding {
    private final CoordinatorLayout rootView;
    public final MaterialToolbar toolbar;

    private ActivityOffersBinding(CoordinatorLayout coordinatorLayout, MaterialToolbar materialToolbar) {
        this.rootView = coordinatorLayout;
        this.toolbar = materialToolbar;
    }

    public static ActivityOffersBinding bind(View view) {
        int id = OfferResourceIds.toolbar;
        MaterialToolbar materialToolbar = (MaterialToolbar) view.findViewById(id);
        if (materialToolbar != null) {
            return new ActivityOffersBinding((CoordinatorLayout) view, materialToolbar);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    /**
     * Inflates without a parent, so layout parameters declared on the layout's root are not
     * applied until the view is added somewhere.
     */
    public static ActivityOffersBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    public static ActivityOffersBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // attachToRoot is false and the view is added by hand afterwards, so the binding always
        // wraps the inflated root, not the parent; a true attachToParent with a null viewGroup
        // fails at addView.
        View viewInflate = layoutInflater.inflate(R.layout.activity_offers, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(viewInflate);
        }
        return bind(viewInflate);
    }

    @Override // ViewBinding
    public CoordinatorLayout getRoot() {
        return this.rootView;
    }
}
