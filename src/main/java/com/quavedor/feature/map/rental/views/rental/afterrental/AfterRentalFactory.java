package com.quavedor.feature.map.rental.views.rental.afterrental;

import app.checkout.ActivityController;

/**
 * Every get() resolves the supplier and wraps the result in a new AfterRentalPresenter. A null
 * supplier fails there, not at construction.
 */
public final class AfterRentalFactory implements g.b.e_2<AfterRentalPresenter>
{

    private final j.a.a<ActivityController> rentalServiceProvider;

    public AfterRentalFactory(j.a.a<ActivityController> rentalServiceProvider) {
        this.rentalServiceProvider = rentalServiceProvider;
    }

    public static AfterRentalFactory create(j.a.a<ActivityController> rentalServiceProvider) {
        return new AfterRentalFactory(rentalServiceProvider);
    }

    public static AfterRentalPresenter newInstance(ActivityController activityController) {
        return new AfterRentalPresenter(activityController);
    }

    @Override
    public AfterRentalPresenter get() {
        return newInstance(rentalServiceProvider.get());
    }
}
