/*
 * Writes a TripDetailsFragment's dependencies. A lazy presenter goes into presenter and a
 * BaseConfig into flavorConfig. A StaticMapUrlBuilder goes into staticMapUrlProvider. A
 * RentalActionHandler is handed over through setReportProblemAction instead of a field. Each
 * helper touches a different member.
 */
package com.quavedor.feature.trips.tripdetails;

import app.config.map.BaseConfig;
import app.rental.RentalActionHandler;
import com.quavedor.common.StaticMapUrlBuilder;

public final class TripDetailsFragmentMembersInjector {

    public static void injectViewModelProvider(TripDetailsFragment tripDetailsFragment, dagger.Lazy<TripDetailsPresenter> viewModelProvider) {
        tripDetailsFragment.presenter = viewModelProvider;
    }

    public static void injectAnalytics(TripDetailsFragment tripDetailsFragment, BaseConfig baseConfig) {
        tripDetailsFragment.flavorConfig = baseConfig;
    }

    public static void injectSubscriptions(TripDetailsFragment tripDetailsFragment, RentalActionHandler rentalActionHandler) {
        // Unlike the other helpers, this one goes through a setter, so any logic in
        // setReportProblemAction runs as part of injection.
        tripDetailsFragment.setReportProblemAction(rentalActionHandler);
    }

    public static void injectPreferences(TripDetailsFragment tripDetailsFragment, StaticMapUrlBuilder staticMapUrlBuilder) {
        tripDetailsFragment.staticMapUrlProvider = staticMapUrlBuilder;
    }
}
