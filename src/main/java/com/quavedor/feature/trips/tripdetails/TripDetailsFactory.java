package com.quavedor.feature.trips.tripdetails;

import app.configuration.VehicleModelRepository;
import app.di.location.RentalSystemStore;
import app.geocode.ReverseGeocoder;
import com.quavedor.common.PhoneNumberFormatter;
import com.quavedor.common.StaticMapUrlBuilder;
import com.quavedor.data.rentals.RentalsApi;

/**
 * Creates a new TripDetailsPresenter on every get() from six providers.
 */
public final class TripDetailsFactory implements g.b.e_2<TripDetailsPresenter> {
    /**
     * Field names do not follow their types: paymentProvider supplies the ReverseGeocoder,
     * tripRepositoryProvider the RentalSystemStore, networkProvider the PhoneNumberFormatter and
     * analyticsProvider the VehicleModelRepository.
     */
    private final j.a.a<RentalsApi> rentalsProvider;
    private final j.a.a<StaticMapUrlBuilder> preferencesProvider;
    private final j.a.a<ReverseGeocoder> paymentProvider;
    private final j.a.a<RentalSystemStore> tripRepositoryProvider;
    private final j.a.a<PhoneNumberFormatter> networkProvider;
    private final j.a.a<VehicleModelRepository> analyticsProvider;

    public TripDetailsFactory(j.a.a<RentalsApi> rentalsProvider, j.a.a<StaticMapUrlBuilder> preferencesProvider, j.a.a<ReverseGeocoder> paymentProvider, j.a.a<RentalSystemStore> tripRepositoryProvider, j.a.a<PhoneNumberFormatter> networkProvider, j.a.a<VehicleModelRepository> analyticsProvider) {
        this.rentalsProvider = rentalsProvider;
        this.preferencesProvider = preferencesProvider;
        this.paymentProvider = paymentProvider;
        this.tripRepositoryProvider = tripRepositoryProvider;
        this.networkProvider = networkProvider;
        this.analyticsProvider = analyticsProvider;
    }

    public static TripDetailsFactory create(j.a.a<RentalsApi> rentalsProvider, j.a.a<StaticMapUrlBuilder> preferencesProvider, j.a.a<ReverseGeocoder> paymentProvider, j.a.a<RentalSystemStore> tripRepositoryProvider, j.a.a<PhoneNumberFormatter> networkProvider, j.a.a<VehicleModelRepository> analyticsProvider) {
        return new TripDetailsFactory(rentalsProvider, preferencesProvider, paymentProvider, tripRepositoryProvider, networkProvider, analyticsProvider);
    }

    /**
     * Arguments go to the presenter constructor by position; all six types differ, so a reordering
     * fails to compile.
     */
    public static TripDetailsPresenter newInstance(RentalsApi rentalsApi, StaticMapUrlBuilder staticMapUrlBuilder, ReverseGeocoder reverseGeocoder, RentalSystemStore rentalSystemStore, PhoneNumberFormatter phoneNumberFormatter, VehicleModelRepository vehicleModelRepository) {
        return new TripDetailsPresenter(rentalsApi, staticMapUrlBuilder, reverseGeocoder, rentalSystemStore, phoneNumberFormatter, vehicleModelRepository);
    }

    @Override
    public TripDetailsPresenter get() {
        // Every provider is read on each call, in declared order, before the presenter is built.
        return newInstance(this.rentalsProvider.get(), this.preferencesProvider.get(), this.paymentProvider.get(), this.tripRepositoryProvider.get(), this.networkProvider.get(), this.analyticsProvider.get());
    }
}
