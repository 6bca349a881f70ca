package com.quavedor.feature.map.rental.views.pause.endrental;

import app.config.map.BaseConfig;
import app.checkout.ActivityController;
import app.checkout.IncentiveZoneProvider;

import g.b.e_2;

/**
 * Each get() resolves the three suppliers left to right and constructs a new
 * EndPauseRentalPresenter. Nothing is cached between calls.
 */
public final class EndPauseRentalFactory implements e_2<EndPauseRentalPresenter>
{
    private final j.a.a<ActivityController> rentalServiceProvider;
    /**
     * rentalProvider supplies the IncentiveZoneProvider and eventBusProvider the BaseConfig.
     * newInstance takes them as rental and driverModeEventBus.
     */
    private final j.a.a<IncentiveZoneProvider> rentalProvider;
    private final j.a.a<BaseConfig> eventBusProvider;

    /**
     * A null supplier is stored as is and fails at the first get().
     */
    public EndPauseRentalFactory(j.a.a<ActivityController> rentalServiceProvider,
                                 j.a.a<IncentiveZoneProvider> rentalProvider,
                                 j.a.a<BaseConfig> eventBusProvider) {
        this.rentalServiceProvider = rentalServiceProvider;
        this.rentalProvider = rentalProvider;
        this.eventBusProvider = eventBusProvider;
    }

    public static EndPauseRentalFactory create(j.a.a<ActivityController> rentalServiceProvider,
                                               j.a.a<IncentiveZoneProvider> rentalProvider,
                                               j.a.a<BaseConfig> eventBusProvider) {
        return new EndPauseRentalFactory(rentalServiceProvider, rentalProvider, eventBusProvider);
    }

    public static EndPauseRentalPresenter newInstance(ActivityController activityController, IncentiveZoneProvider rental, BaseConfig driverModeEventBus) {
        return new EndPauseRentalPresenter(activityController, rental, driverModeEventBus);
    }

    @Override
    public EndPauseRentalPresenter get() {
        return newInstance(rentalServiceProvider.get(), rentalProvider.get(), eventBusProvider.get());
    }
}
