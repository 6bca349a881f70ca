/*
 * Supplies TripDetailsPresenter objects to Dagger by combining six providers: RentalsApi,
 * StaticMapUrlBuilder, ReverseGeocoder, RentalSystemStore, PhoneNumberFormatter and
 * VehicleModelRepository. The instance that create returns keeps the providers. Each get call asks
 * every provider for one value and hands them in order to newInstance, which calls the presenter
 * constructor. Every get therefore yields a fresh presenter. Whether a dependency is shared or new
 * is decided by the provider that supplies it, not here.
 */
package com.quavedor.feature.trips.tripdetails;

import app.configuration.VehicleModelRepository;
import app.di.location.RentalSystemStore;
import app.geocode.ReverseGeocoder;
import com.quavedor.common.PhoneNumberFormatter;
import com.quavedor.common.StaticMapUrlBuilder;
import com.quavedor.data.rentals.RentalsApi;

public final class TripDetailsFactory implements dagger.internal.Factory<TripDetailsPresenter> {
    private final javax.inject.Provider<RentalsApi> rentalsProvider;
    private final javax.inject.Provider<StaticMapUrlBuilder> preferencesProvider;
    /**
     * What a field supplies is fixed by its type parameter, not its name. This one yields the
     * ReverseGeocoder passed third to the presenter constructor.
     */
    private final javax.inject.Provider<ReverseGeocoder> paymentProvider;
    private final javax.inject.Provider<RentalSystemStore> tripRepositoryProvider;
    private final javax.inject.Provider<PhoneNumberFormatter> networkProvider;
    private final javax.inject.Provider<VehicleModelRepository> analyticsProvider;

    /**
     * Only stores the six providers; no dependency is requested until get is called.
     */
    public TripDetailsFactory(javax.inject.Provider<RentalsApi> rentalsProvider, javax.inject.Provider<StaticMapUrlBuilder> preferencesProvider, javax.inject.Provider<ReverseGeocoder> paymentProvider, javax.inject.Provider<RentalSystemStore> tripRepositoryProvider, javax.inject.Provider<PhoneNumberFormatter> networkProvider, javax.inject.Provider<VehicleModelRepository> analyticsProvider) {
        this.rentalsProvider = rentalsProvider;
        this.preferencesProvider = preferencesProvider;
        this.paymentProvider = paymentProvider;
        this.tripRepositoryProvider = tripRepositoryProvider;
        this.networkProvider = networkProvider;
        this.analyticsProvider = analyticsProvider;
    }

    public static TripDetailsFactory create(javax.inject.Provider<RentalsApi> rentalsProvider, javax.inject.Provider<StaticMapUrlBuilder> preferencesProvider, javax.inject.Provider<ReverseGeocoder> paymentProvider, javax.inject.Provider<RentalSystemStore> tripRepositoryProvider, javax.inject.Provider<PhoneNumberFormatter> networkProvider, javax.inject.Provider<VehicleModelRepository> analyticsProvider) {
        return new TripDetailsFactory(rentalsProvider, preferencesProvider, paymentProvider, tripRepositoryProvider, networkProvider, analyticsProvider);
    }

    public static TripDetailsPresenter newInstance(RentalsApi rentalsApi, StaticMapUrlBuilder staticMapUrlBuilder, ReverseGeocoder reverseGeocoder, RentalSystemStore rentalSystemStore, PhoneNumberFormatter phoneNumberFormatter, VehicleModelRepository vehicleModelRepository) {
        return new TripDetailsPresenter(rentalsApi, staticMapUrlBuilder, reverseGeocoder, rentalSystemStore, phoneNumberFormatter, vehicleModelRepository);
    }

    @Override
    public TripDetailsPresenter get() {
        // The provider order must match newInstance. All six types differ, so putting two
        // arguments in the wrong order fails to compile rather than passing the wrong object.
        return newInstance(this.rentalsProvider.get(), this.preferencesProvider.get(), this.paymentProvider.get(), this.tripRepositoryProvider.get(), this.networkProvider.get(), this.analyticsProvider.get());
    }
}
