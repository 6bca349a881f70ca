/*
 * Supplies AfterRentalPresenter objects built from a single ActivityController. Every get()
 * fetches a controller from the stored provider and calls newInstance, so each call creates a new
 * presenter and no state is kept beyond the provider.
 */
package com.quavedor.feature.map.rental.views.rental.afterrental;

import app.checkout.ActivityController;

public final class AfterRentalFactory implements dagger.internal.Factory<AfterRentalPresenter>
{

    private final javax.inject.Provider<ActivityController> rentalServiceProvider;

    public AfterRentalFactory(javax.inject.Provider<ActivityController> rentalServiceProvider) {
        this.rentalServiceProvider = rentalServiceProvider;
    }

    public static AfterRentalFactory create(javax.inject.Provider<ActivityController> rentalServiceProvider) {
        return new AfterRentalFactory(rentalServiceProvider);
    }

    /**
     * Builds directly from a controller, bypassing the provider.
     */
    public static AfterRentalPresenter newInstance(ActivityController activityController) {
        return new AfterRentalPresenter(activityController);
    }

    @Override
    public AfterRentalPresenter get() {
        return newInstance(rentalServiceProvider.get());
    }
}
