package com.quavedor.feature.userguide.source;

import android.content.Context;
import app.di.location.RentalSystemStore;

/**
 * Builds a new UserImageSource on every get() from the context and the RentalSystemStore.
 */
public final class UserGuideStoreFactory implements g.b.e_2<UserImageSource> {
    private final j.a.a<Context> contextProvider;
    private final j.a.a<RentalSystemStore> repositoryProvider;

    public UserGuideStoreFactory(j.a.a<Context> contextProvider, j.a.a<RentalSystemStore> repositoryProvider) {
        this.contextProvider = contextProvider;
        this.repositoryProvider = repositoryProvider;
    }

    public static UserGuideStoreFactory create(j.a.a<Context> contextProvider, j.a.a<RentalSystemStore> repositoryProvider) {
        return new UserGuideStoreFactory(contextProvider, repositoryProvider);
    }

    /**
     * Argument order follows the UserImageSource constructor: context first, then the store; both
     * providers are read on each call.
     */
    public static UserImageSource newInstance(Context context, RentalSystemStore rentalSystemStore) {
        return new UserImageSource(context, rentalSystemStore);
    }

    @Override
    public UserImageSource get() {
        return newInstance(this.contextProvider.get(), this.repositoryProvider.get());
    }
}
