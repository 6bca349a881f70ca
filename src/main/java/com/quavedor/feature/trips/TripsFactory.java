package com.quavedor.feature.trips;

import com.quavedor.common.StaticMapUrlBuilder;
import com.quavedor.data.rentals.RentalsApi;

/**
 * Builds a new TripsDataSource on every get(), reading both providers each time.
 */
public final class TripsFactory implements g.b.e_2<TripsDataSource> {
    private final j.a.a<RentalsApi> rentalsProvider;
    private final j.a.a<StaticMapUrlBuilder> preferencesProvider;

    public TripsFactory(j.a.a<RentalsApi> rentalsProvider, j.a.a<StaticMapUrlBuilder> preferencesProvider) {
        this.rentalsProvider = rentalsProvider;
        this.preferencesProvider = preferencesProvider;
    }

    public static TripsFactory create(j.a.a<RentalsApi> rentalsProvider, j.a.a<StaticMapUrlBuilder> preferencesProvider) {
        return new TripsFactory(rentalsProvider, preferencesProvider);
    }

    /**
     * Argument order follows the TripsDataSource constructor: the rentals api first, then the map
     * url builder.
     */
    public static TripsDataSource newInstance(RentalsApi rentalsApi, StaticMapUrlBuilder staticMapUrlBuilder) {
        return new TripsDataSource(rentalsApi, staticMapUrlBuilder);
    }

    @Override
    public TripsDataSource get() {
        return newInstance(this.rentalsProvider.get(), this.preferencesProvider.get());
    }
}
