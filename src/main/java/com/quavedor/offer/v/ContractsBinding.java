/*
 * Binds a contracts list screen whose FrameLayout root holds a progress bar, a RecyclerView and an
 * EmptyMessageView. bind() requires all three children and returns a binding whose getRoot() is
 * the bound view; the class only binds, so callers supply an already inflated view.
 */
package com.quavedor.offer.v;

import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.quavedor.common.view.EmptyMessageView;
import com.quavedor.offer.OfferResourceIds;

import me.zhanghai.android.materialprogressbar.MaterialProgressBar;

public final class ContractsBinding implements ViewBinding {
    private final FrameLayout rootView;
    public final MaterialProgressBar contractsProgressbar;
    public final RecyclerView contractsRecycler;
    public final EmptyMessageView emptyMessageView;

    private ContractsBinding(FrameLayout frameLayout, FrameLayout frameLayout2, MaterialProgressBar materialProgressBar, RecyclerView recyclerView, EmptyMessageView emptyMessageView) {
        this.rootView = frameLayout;
        this.contractsProgressbar = materialProgressBar;
        this.contractsRecycler = recyclerView;
        this.emptyMessageView = emptyMessageView;
    }

    public static ContractsBinding bind(View view) {
        // The root is cast to FrameLayout before any lookup, so a root of another type throws
        // ClassCastException even when all children exist.
        FrameLayout frameLayout = (FrameLayout) view;
        int id = OfferResourceIds.contractsProgressbar;
        MaterialProgressBar materialProgressBar = (MaterialProgressBar) view.findViewById(id);
        if (materialProgressBar != null) {
            id = OfferResourceIds.contractsRecycler;
            RecyclerView recyclerView = (RecyclerView) view.findViewById(id);
            if (recyclerView != null) {
                // If the progress bar and recycler are found but this view is not, id ends as
                // OfferResourceIds.emptyMessageView and the exception names that resource.
                id = OfferResourceIds.emptyMessageView;
                EmptyMessageView emptyMessageView = (EmptyMessageView) view.findViewById(id);
                if (emptyMessageView != null) {
                    return new ContractsBinding(frameLayout, frameLayout, materialProgressBar, recyclerView, emptyMessageView);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @Override // ViewBinding
    public FrameLayout getRoot() {
        return this.rootView;
    }
}
