package com.quavedor.feature.map.rental.views.pause;

import app.configuration.VehicleModelRepository;
import app.checkout.ActivityController;
import app.geocode.ReverseGeocoder;

/**
 * Builds a PauseRentalPresenter from three suppliers. It calls each supplier once per get(), in
 * field order, and every call yields a new presenter.
 */
public final class PauseRentalFactory implements g.b.e_2<PauseRentalPresenter>
{
    private final j.a.a<ActivityController> rentalServiceProvider;
    /**
     * eventBusProvider supplies the ReverseGeocoder and stateProvider the VehicleModelRepository.
     * newInstance takes them in that same order.
     */
    private final j.a.a<ReverseGeocoder> eventBusProvider;
    private final j.a.a<VehicleModelRepository> stateProvider;

    /**
     * Nothing is checked here, so a null supplier throws only when get() reaches it.
     */
    public PauseRentalFactory(j.a.a<ActivityController> rentalServiceProvider,
                              j.a.a<ReverseGeocoder> eventBusProvider,
                              j.a.a<VehicleModelRepository> stateProvider) {
        this.rentalServiceProvider = rentalServiceProvider;
        this.eventBusProvider = eventBusProvider;
        this.stateProvider = stateProvider;
    }

    public static PauseRentalFactory create(j.a.a<ActivityController> rentalServiceProvider,
                                            j.a.a<ReverseGeocoder> eventBusProvider,
                                            j.a.a<VehicleModelRepository> stateProvider) {
        return new PauseRentalFactory(rentalServiceProvider, eventBusProvider, stateProvider);
    }

    public static PauseRentalPresenter newInstance(ActivityController activityController,
                                                   ReverseGeocoder driverModeEventBus,
                                                   VehicleModelRepository vehicleModelRepository) {
        return new PauseRentalPresenter(activityController, driverModeEventBus, vehicleModelRepository);
    }

    @Override
    public PauseRentalPresenter get() {
        return newInstance(rentalServiceProvider.get(), eventBusProvider.get(), stateProvider.get());
    }
}
