/*
 * Supplies RentalPresenter instances, each taking one ActivityController. get() asks the stored
 * provider for a controller every time and passes it to newInstance, so calls never return the
 * same presenter object.
 */
package com.quavedor.feature.map.rental.views.rental;

import app.checkout.ActivityController;

public final class RentalFactory implements dagger.internal.Factory<RentalPresenter>
{

    private final javax.inject.Provider<ActivityController> rentalServiceProvider;

    public RentalFactory(javax.inject.Provider<ActivityController> rentalServiceProvider) {
        this.rentalServiceProvider = rentalServiceProvider;
    }

    public static RentalFactory create(javax.inject.Provider<ActivityController> rentalServiceProvider) {
        return new RentalFactory(rentalServiceProvider);
    }

    /**
     * Usable without a factory instance when a controller is already in hand.
     */
    public static RentalPresenter newInstance(ActivityController activityController) {
        return new RentalPresenter(activityController);
    }

    @Override
    public RentalPresenter get() {
        return newInstance(rentalServiceProvider.get());
    }
}
