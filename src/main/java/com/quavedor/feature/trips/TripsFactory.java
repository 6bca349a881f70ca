/*
 * Builds TripsDataSource objects for Dagger from two providers, one for RentalsApi and one for
 * StaticMapUrlBuilder. create only wraps the providers. Each get call asks both providers for a
 * value and passes the values to newInstance. So every get returns a new TripsDataSource, and
 * nothing is cached at this level.
 */
package com.quavedor.feature.trips;

import com.quavedor.common.StaticMapUrlBuilder;
import com.quavedor.data.rentals.RentalsApi;

public final class TripsFactory implements dagger.internal.Factory<TripsDataSource> {
    private final javax.inject.Provider<RentalsApi> rentalsProvider;
    private final javax.inject.Provider<StaticMapUrlBuilder> preferencesProvider;

    /**
     * Stores the providers without calling them, so no dependency is built until get runs.
     */
    public TripsFactory(javax.inject.Provider<RentalsApi> rentalsProvider, javax.inject.Provider<StaticMapUrlBuilder> preferencesProvider) {
        this.rentalsProvider = rentalsProvider;
        this.preferencesProvider = preferencesProvider;
    }

    public static TripsFactory create(javax.inject.Provider<RentalsApi> rentalsProvider, javax.inject.Provider<StaticMapUrlBuilder> preferencesProvider) {
        return new TripsFactory(rentalsProvider, preferencesProvider);
    }

    public static TripsDataSource newInstance(RentalsApi rentalsApi, StaticMapUrlBuilder staticMapUrlBuilder) {
        return new TripsDataSource(rentalsApi, staticMapUrlBuilder);
    }

    @Override
    public TripsDataSource get() {
        // The RentalsApi goes first and the StaticMapUrlBuilder second, matching the
        // TripsDataSource constructor.
        return newInstance(this.rentalsProvider.get(), this.preferencesProvider.get());
    }
}
