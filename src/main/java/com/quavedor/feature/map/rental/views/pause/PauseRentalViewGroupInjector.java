/*
 * Puts a Lazy presenter into a PauseRentalViewGroup; the presenter is built on the first get() and
 * reused after that.
 */
package com.quavedor.feature.map.rental.views.pause;

public final class PauseRentalViewGroupInjector
{
    public static void injectPresenter(PauseRentalViewGroup pauseRentalViewGroup,
                                       dagger.Lazy<PauseRentalPresenter> presenter) {
        pauseRentalViewGroup.presenter = presenter;
    }
}
