/*
 * Supplies OfferClaimViewModel objects, each built around a FlexibleOfferClaimService taken from
 * the held provider when get() is called.
 */
package com.quavedor.offer.flexibleoffer;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class ContractsViewModelFactory implements Factory<OfferClaimViewModel> {

    private final Provider<FlexibleOfferClaimService> claimServiceProvider;

    public ContractsViewModelFactory(Provider<FlexibleOfferClaimService> claimServiceProvider) {
        this.claimServiceProvider = claimServiceProvider;
    }

    public static ContractsViewModelFactory create(Provider<FlexibleOfferClaimService> claimServiceProvider) {
        return new ContractsViewModelFactory(claimServiceProvider);
    }

    public static OfferClaimViewModel newInstance(FlexibleOfferClaimService flexibleOfferClaimService) {
        return new OfferClaimViewModel(flexibleOfferClaimService);
    }

    @Override // Provider
    public OfferClaimViewModel get() {
        // The provider is asked for a service on every call, so two view models share one service
        // only if that provider returns the same instance.
        return newInstance(this.claimServiceProvider.get());
    }
}
