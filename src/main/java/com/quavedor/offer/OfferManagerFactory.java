/*
 * Builds a new OfferDisplayNameResolver on each get() from a RentalSystemStore and a
 * ProfileRepository, both fetched from their providers during that call. The static createManager
 * does the construction, so callers that already hold both instances can use it directly; no
 * result is cached.
 */
package com.quavedor.offer;

import app.di.location.RentalSystemStore;
import app.profile.ProfileRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class OfferManagerFactory implements Factory<OfferDisplayNameResolver> {

    private final Provider<RentalSystemStore> rentalSystemStore;

    private final Provider<ProfileRepository> profileRepository;

    /**
     * Stores the providers without calling them; neither dependency is fetched until get() runs.
     */
    public OfferManagerFactory(Provider<RentalSystemStore> rentalSystemStoreProvider, Provider<ProfileRepository> profileRepositoryProvider) {
        rentalSystemStore = rentalSystemStoreProvider;
        profileRepository = profileRepositoryProvider;
    }

    public static OfferManagerFactory create(Provider<RentalSystemStore> rentalSystemStoreProvider, Provider<ProfileRepository> profileRepositoryProvider) {
        return new OfferManagerFactory(rentalSystemStoreProvider, profileRepositoryProvider);
    }

    public static OfferDisplayNameResolver createManager(RentalSystemStore rentalSystemStore, ProfileRepository profileRepository) {
        return new OfferDisplayNameResolver(rentalSystemStore, profileRepository);
    }

    @Override
    public OfferDisplayNameResolver get() {
        // Each call fetches both dependencies again, so two resolvers share a store or repository
        // only if the providers return the same instance.
        return createManager(rentalSystemStore.get(), profileRepository.get());
    }
}
