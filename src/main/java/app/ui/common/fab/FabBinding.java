/*
 * Wraps an inflated FabWithProgress as a view binding. bind rejects a null view with a
 * NullPointerException naming rootView, and a view of any other type fails the cast with
 * ClassCastException. No child lookup takes place.
 */
package app.ui.common.fab;

import android.view.View;

import androidx.viewbinding.ViewBinding;

import com.quavedor.common.view.FabWithProgress;

import java.util.Objects;

/**
 * The bound view is itself the FAB, so rootView and fabProgressCircle are the same object.
 */
public final class FabBinding implements ViewBinding {
    private final FabWithProgress rootView;

    public final FabWithProgress fabProgressCircle;

    private FabBinding(FabWithProgress rootView, FabWithProgress fab) {
        this.rootView = rootView;
        this.fabProgressCircle = fab;
    }

    public static FabBinding bind(View rootView) {
        Objects.requireNonNull(rootView, "rootView");
        FabWithProgress fab = (FabWithProgress) rootView;
        return new FabBinding((FabWithProgress) rootView, fab);
    }

    @Override
    public FabWithProgress getRoot() {
        return rootView;
    }
}
