/*
 * Provides the OffersApi by taking a Retrofit from the injected provider on each get() and handing
 * it to OfferApiProvider.INSTANCE.provideOfferApi.
 */
package com.quavedor.offer;

import dagger.internal.Factory;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class OfferDetailsFactory implements Factory<OffersApi> {

    private final Provider<Retrofit> retrofit;

    public OfferDetailsFactory(Provider<Retrofit> retrofit) {
        this.retrofit = retrofit;
    }

    public static OfferDetailsFactory create(Provider<Retrofit> retrofit) {
        return new OfferDetailsFactory(retrofit);
    }

    public static OffersApi provideDetails(Retrofit retrofit) {
        // checkNotNullFromProvides turns a null result from provideOfferApi into a
        // NullPointerException.
        return dagger.internal.Preconditions.checkNotNullFromProvides(OfferApiProvider.INSTANCE.provideOfferApi(retrofit));
    }

    @Override
    public OffersApi get() {
        return provideDetails(retrofit.get());
    }
}
