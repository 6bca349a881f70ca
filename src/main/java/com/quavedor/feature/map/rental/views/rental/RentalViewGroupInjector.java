/*
 * Gives a RentalViewGroup a Lazy presenter, which is built at its first get() and then reused.
 */
package com.quavedor.feature.map.rental.views.rental;

public final class RentalViewGroupInjector
{
    public static void injectPresenter(RentalViewGroup rentalViewGroup,
                                       dagger.Lazy<RentalPresenter> presenter) {
        rentalViewGroup.presenter = presenter;
    }
}
