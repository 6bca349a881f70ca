package com.quavedor.feature.map.rental.views.loading;

public final class LoadingOverlayViewGroupInjector
{
    /**
     * Writes the field directly, so it cannot be private.
     */
    public static void injectPresenter(LoadingOverlayViewGroup loadingOverlayViewGroup,
                                       g.a<LoadingPresenter> presenter) {
        loadingOverlayViewGroup.presenter = presenter;
    }
}
