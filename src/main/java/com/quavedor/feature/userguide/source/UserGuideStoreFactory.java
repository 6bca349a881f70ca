/*
 * Creates UserImageSource objects from a Context provider and a RentalSystemStore provider. get
 * requests one value from each provider per call and forwards them to newInstance, which runs the
 * constructor. So each get yields a new UserImageSource. These objects are the values that
 * UserGuideDialogFactory can receive through its UserImageSource provider.
 */
package com.quavedor.feature.userguide.source;

import android.content.Context;
import app.di.location.RentalSystemStore;

public final class UserGuideStoreFactory implements dagger.internal.Factory<UserImageSource> {
    private final javax.inject.Provider<Context> contextProvider;
    private final javax.inject.Provider<RentalSystemStore> repositoryProvider;

    /**
     * Keeps both providers unresolved; the Context and store are fetched only inside get.
     */
    public UserGuideStoreFactory(javax.inject.Provider<Context> contextProvider, javax.inject.Provider<RentalSystemStore> repositoryProvider) {
        this.contextProvider = contextProvider;
        this.repositoryProvider = repositoryProvider;
    }

    public static UserGuideStoreFactory create(javax.inject.Provider<Context> contextProvider, javax.inject.Provider<RentalSystemStore> repositoryProvider) {
        return new UserGuideStoreFactory(contextProvider, repositoryProvider);
    }

    public static UserImageSource newInstance(Context context, RentalSystemStore rentalSystemStore) {
        return new UserImageSource(context, rentalSystemStore);
    }

    @Override
    public UserImageSource get() {
        // Context comes first and RentalSystemStore second, matching the UserImageSource
        // constructor.
        return newInstance(this.contextProvider.get(), this.repositoryProvider.get());
    }
}
