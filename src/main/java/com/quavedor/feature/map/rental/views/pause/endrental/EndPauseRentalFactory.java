/*
 * Builds EndPauseRentalPresenter objects from an ActivityController, an IncentiveZoneProvider and
 * a BaseConfig. Three providers are stored at construction; each get() resolves them in that order
 * and feeds them to newInstance, so every call returns a new presenter.
 */
package com.quavedor.feature.map.rental.views.pause.endrental;

import app.config.map.BaseConfig;
import app.checkout.ActivityController;
import app.checkout.IncentiveZoneProvider;

import dagger.internal.Factory;

public final class EndPauseRentalFactory implements Factory<EndPauseRentalPresenter>
{
    private final javax.inject.Provider<ActivityController> rentalServiceProvider;
    private final javax.inject.Provider<IncentiveZoneProvider> rentalProvider;
    /**
     * Supplies the BaseConfig that becomes the presenter's third constructor argument.
     */
    private final javax.inject.Provider<BaseConfig> eventBusProvider;

    public EndPauseRentalFactory(javax.inject.Provider<ActivityController> rentalServiceProvider,
                                 javax.inject.Provider<IncentiveZoneProvider> rentalProvider,
                                 javax.inject.Provider<BaseConfig> eventBusProvider) {
        this.rentalServiceProvider = rentalServiceProvider;
        this.rentalProvider = rentalProvider;
        this.eventBusProvider = eventBusProvider;
    }

    public static EndPauseRentalFactory create(javax.inject.Provider<ActivityController> rentalServiceProvider,
                                               javax.inject.Provider<IncentiveZoneProvider> rentalProvider,
                                               javax.inject.Provider<BaseConfig> eventBusProvider) {
        return new EndPauseRentalFactory(rentalServiceProvider, rentalProvider, eventBusProvider);
    }

    /**
     * Static entry point taking ready values; the argument order must follow the presenter
     * constructor, and because each type appears only once, a mix-up fails at compile time.
     */
    public static EndPauseRentalPresenter newInstance(ActivityController activityController, IncentiveZoneProvider rental, BaseConfig driverModeEventBus) {
        return new EndPauseRentalPresenter(activityController, rental, driverModeEventBus);
    }

    @Override
    public EndPauseRentalPresenter get() {
        // Nothing is kept between calls, so any sharing of presenters or their inputs must come
        // from the providers themselves.
        return newInstance(rentalServiceProvider.get(), rentalProvider.get(), eventBusProvider.get());
    }
}
