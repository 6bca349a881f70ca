package com.quavedor.feature.map.rental.views.pause.resumerental;

import app.checkout.ActivityController;
import com.quavedor.feature.map.rental.context.LockedVehicleSharedLogic;

import g.b.e_2;

/**
 * Builds a new ResumeRentalPresenter on every get(), resolving the ActivityController first and
 * the LockedVehicleSharedLogic second.
 */
public final class ResumeRentalFactory implements e_2<ResumeRentalPresenter>
{
    private final j.a.a<ActivityController> rentalServiceProvider;
    /**
     * sessionProvider supplies the LockedVehicleSharedLogic, which newInstance calls session.
     */
    private final j.a.a<LockedVehicleSharedLogic> sessionProvider;

    public ResumeRentalFactory(j.a.a<ActivityController> rentalServiceProvider,
                               j.a.a<LockedVehicleSharedLogic> sessionProvider) {
        this.rentalServiceProvider = rentalServiceProvider;
        this.sessionProvider = sessionProvider;
    }

    public static ResumeRentalFactory create(j.a.a<ActivityController> rentalServiceProvider,
                                             j.a.a<LockedVehicleSharedLogic> sessionProvider) {
        return new ResumeRentalFactory(rentalServiceProvider, sessionProvider);
    }

    /**
     * Lets callers pass resolved dependencies directly, bypassing the suppliers.
     */
    public static ResumeRentalPresenter newInstance(ActivityController activityController, LockedVehicleSharedLogic session) {
        return new ResumeRentalPresenter(activityController, session);
    }

    @Override
    public ResumeRentalPresenter get() {
        return newInstance(rentalServiceProvider.get(), sessionProvider.get());
    }
}
