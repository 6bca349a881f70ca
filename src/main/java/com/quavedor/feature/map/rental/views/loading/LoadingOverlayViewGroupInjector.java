/*
 * Gives a LoadingOverlayViewGroup a Lazy presenter, built only on the first get() and then reused.
 */
package com.quavedor.feature.map.rental.views.loading;

public final class LoadingOverlayViewGroupInjector
{
    public static void injectPresenter(LoadingOverlayViewGroup loadingOverlayViewGroup,
                                       dagger.Lazy<LoadingPresenter> presenter) {
        loadingOverlayViewGroup.presenter = presenter;
    }
}
