/*
 * Provides the ContractsApi by taking a Retrofit from the injected provider on each get() and
 * handing it to OfferApiProvider.INSTANCE.provideContractApi.
 */
package com.quavedor.offer;

import com.quavedor.offer.flexibleoffer.contract.ContractsApi;

import dagger.internal.Factory;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class OfferContractFactory implements Factory<ContractsApi> {

    private final Provider<Retrofit> retrofit;

    public OfferContractFactory(Provider<Retrofit> retrofit) {
        this.retrofit = retrofit;
    }

    public static ContractsApi provideContract(Retrofit retrofit) {
        // A null from provideContractApi makes checkNotNullFromProvides throw NullPointerException
        // instead of returning it.
        return dagger.internal.Preconditions.checkNotNullFromProvides(OfferApiProvider.INSTANCE.provideContractApi(retrofit));
    }

    public static OfferContractFactory create(Provider<Retrofit> retrofit) {
        return new OfferContractFactory(retrofit);
    }

    @Override
    public ContractsApi get() {
        return provideContract(retrofit.get());
    }
}
