/*
 * Produces ResumeRentalPresenter objects from an ActivityController and a
 * LockedVehicleSharedLogic. Both providers are stored at construction, and each get() resolves
 * them, controller first, then calls newInstance, giving a new presenter per call.
 */
package com.quavedor.feature.map.rental.views.pause.resumerental;

import app.checkout.ActivityController;
import com.quavedor.feature.map.rental.context.LockedVehicleSharedLogic;

import dagger.internal.Factory;

public final class ResumeRentalFactory implements Factory<ResumeRentalPresenter>
{
    private final javax.inject.Provider<ActivityController> rentalServiceProvider;
    /**
     * Supplies the LockedVehicleSharedLogic that is passed as the presenter's second argument.
     */
    private final javax.inject.Provider<LockedVehicleSharedLogic> sessionProvider;

    public ResumeRentalFactory(javax.inject.Provider<ActivityController> rentalServiceProvider,
                               javax.inject.Provider<LockedVehicleSharedLogic> sessionProvider) {
        this.rentalServiceProvider = rentalServiceProvider;
        this.sessionProvider = sessionProvider;
    }

    public static ResumeRentalFactory create(javax.inject.Provider<ActivityController> rentalServiceProvider,
                                             javax.inject.Provider<LockedVehicleSharedLogic> sessionProvider) {
        return new ResumeRentalFactory(rentalServiceProvider, sessionProvider);
    }

    /**
     * Callers that already hold both values can build a presenter here without going through the
     * providers or a factory instance.
     */
    public static ResumeRentalPresenter newInstance(ActivityController activityController, LockedVehicleSharedLogic session) {
        return new ResumeRentalPresenter(activityController, session);
    }

    @Override
    public ResumeRentalPresenter get() {
        return newInstance(rentalServiceProvider.get(), sessionProvider.get());
    }
}
