/*
 * Builds FlexibleOfferClaimService objects for Dagger's object graph. The four providers are
 * stored at construction, and each get() call takes one value from every provider and hands them
 * to newInstance, which calls the service constructor. newInstance also serves callers that
 * already hold the four dependencies directly.
 */
package com.quavedor.offer.flexibleoffer;

import app.factory.PaymentApiErrorMapper;
import app.factory.PaymentIntentRepository;
import app.profile.ProfileRepository;
import com.quavedor.offer.OffersApi;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class ContractsPresenterFactory implements Factory<FlexibleOfferClaimService> {

    private final Provider<OffersApi> offersApiProvider;

    private final Provider<ProfileRepository> profileRepositoryProvider;

    private final Provider<PaymentIntentRepository> paymentIntentRepositoryProvider;

    private final Provider<PaymentApiErrorMapper> paymentApiErrorMapperProvider;

    /**
     * Stores the providers without calling them, so no dependency is created until get() runs; a
     * null provider is not rejected here and only fails when get() dereferences it.
     */
    public ContractsPresenterFactory(Provider<OffersApi> offersApiProvider, Provider<ProfileRepository> profileRepositoryProvider, Provider<PaymentIntentRepository> paymentIntentRepositoryProvider, Provider<PaymentApiErrorMapper> paymentApiErrorMapperProvider) {
        this.offersApiProvider = offersApiProvider;
        this.profileRepositoryProvider = profileRepositoryProvider;
        this.paymentIntentRepositoryProvider = paymentIntentRepositoryProvider;
        this.paymentApiErrorMapperProvider = paymentApiErrorMapperProvider;
    }

    public static ContractsPresenterFactory create(Provider<OffersApi> offersApiProvider, Provider<ProfileRepository> profileRepositoryProvider, Provider<PaymentIntentRepository> paymentIntentRepositoryProvider, Provider<PaymentApiErrorMapper> paymentApiErrorMapperProvider) {
        return new ContractsPresenterFactory(offersApiProvider, profileRepositoryProvider, paymentIntentRepositoryProvider, paymentApiErrorMapperProvider);
    }

    /**
     * Argument order must match the FlexibleOfferClaimService constructor: offers API, profile
     * repository, payment intent repository, then error mapper.
     */
    public static FlexibleOfferClaimService newInstance(OffersApi offersApi, ProfileRepository profileRepository, PaymentIntentRepository paymentIntentRepository, PaymentApiErrorMapper paymentApiErrorMapper) {
        return new FlexibleOfferClaimService(offersApi, profileRepository, paymentIntentRepository, paymentApiErrorMapper);
    }

    @Override // Provider
    public FlexibleOfferClaimService get() {
        // Calls each provider's get() once per invocation, so whether the service receives fresh
        // or shared dependencies depends on how each provider is scoped.
        return newInstance(this.offersApiProvider.get(), this.profileRepositoryProvider.get(), this.paymentIntentRepositoryProvider.get(), this.paymentApiErrorMapperProvider.get());
    }
}
