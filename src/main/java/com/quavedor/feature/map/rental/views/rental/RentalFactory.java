package com.quavedor.feature.map.rental.views.rental;

import app.checkout.ActivityController;

/**
 * Every get() resolves the supplier and wraps the result in a new RentalPresenter. A null supplier
 * fails there, not at construction.
 */
public final class RentalFactory implements g.b.e_2<RentalPresenter>
{

    private final j.a.a<ActivityController> rentalServiceProvider;

    public RentalFactory(j.a.a<ActivityController> rentalServiceProvider) {
        this.rentalServiceProvider = rentalServiceProvider;
    }

    public static RentalFactory create(j.a.a<ActivityController> rentalServiceProvider) {
        return new RentalFactory(rentalServiceProvider);
    }

    public static RentalPresenter newInstance(ActivityController activityController) {
        return new RentalPresenter(activityController);
    }

    @Override
    public RentalPresenter get() {
        return newInstance(rentalServiceProvider.get());
    }
}
