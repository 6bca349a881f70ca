/*
 * Creates PauseRentalPresenter instances from an ActivityController, a ReverseGeocoder and a
 * VehicleModelRepository. The factory keeps one provider for each; get() resolves all three in
 * that order and passes them to newInstance, which calls the presenter constructor directly.
 * Nothing is cached, so each call produces a separate presenter.
 */
package com.quavedor.feature.map.rental.views.pause;

import app.configuration.VehicleModelRepository;
import app.checkout.ActivityController;
import app.geocode.ReverseGeocoder;

public final class PauseRentalFactory implements dagger.internal.Factory<PauseRentalPresenter>
{
    /**
     * Field names do not match the types they carry; the constructor's argument positions decide
     * which provider supplies which value.
     */
    private final javax.inject.Provider<ActivityController> rentalServiceProvider;
    private final javax.inject.Provider<ReverseGeocoder> eventBusProvider;
    private final javax.inject.Provider<VehicleModelRepository> stateProvider;

    public PauseRentalFactory(javax.inject.Provider<ActivityController> rentalServiceProvider,
                              javax.inject.Provider<ReverseGeocoder> eventBusProvider,
                              javax.inject.Provider<VehicleModelRepository> stateProvider) {
        this.rentalServiceProvider = rentalServiceProvider;
        this.eventBusProvider = eventBusProvider;
        this.stateProvider = stateProvider;
    }

    public static PauseRentalFactory create(javax.inject.Provider<ActivityController> rentalServiceProvider,
                                            javax.inject.Provider<ReverseGeocoder> eventBusProvider,
                                            javax.inject.Provider<VehicleModelRepository> stateProvider) {
        return new PauseRentalFactory(rentalServiceProvider, eventBusProvider, stateProvider);
    }

    public static PauseRentalPresenter newInstance(ActivityController activityController,
                                                   ReverseGeocoder driverModeEventBus,
                                                   VehicleModelRepository vehicleModelRepository) {
        return new PauseRentalPresenter(activityController, driverModeEventBus, vehicleModelRepository);
    }

    @Override
    public PauseRentalPresenter get() {
        // If any provider throws, the exception passes to the caller and no presenter is created;
        // providers after the failing one are not asked.
        return newInstance(rentalServiceProvider.get(), eventBusProvider.get(), stateProvider.get());
    }
}
