/*
 * Hands an EndPauseRentalButton a Lazy presenter, created at its first get() and reused
 * thereafter.
 */
package com.quavedor.feature.map.rental.views.pause.endrental;

public final class EndPauseRentalButtonInjector
{
    public static void injectPresenter(EndPauseRentalButton endPauseRentalButton, dagger.Lazy<EndPauseRentalPresenter> presenter) {
        endPauseRentalButton.presenter = presenter;
    }
}
