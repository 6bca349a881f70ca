/*
 * Sets an AfterRentalViewGroup's presenter to a Lazy, which builds it on the first get() and then
 * returns the same instance.
 */
package com.quavedor.feature.map.rental.views.rental.afterrental;

public final class AfterRentalViewGroupInjector
{
    public static void injectPresenter(AfterRentalViewGroup afterRentalViewGroup,
                                       dagger.Lazy<AfterRentalPresenter> presenter) {
        afterRentalViewGroup.presenter = presenter;
    }
}
