/*
 * Supplies BestSystemIdViewModel objects, each constructed with an OfferDisplayNameResolver taken
 * from the held provider.
 */
package com.quavedor.offer.flexibleoffer.coupon;

import com.quavedor.offer.OfferDisplayNameResolver;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class CouponRepositoryFactory implements Factory<BestSystemIdViewModel> {

    private final Provider<OfferDisplayNameResolver> displayNameResolverProvider;

    /**
     * Only stores the provider; the resolver is requested lazily, once per get() call.
     */
    public CouponRepositoryFactory(Provider<OfferDisplayNameResolver> displayNameResolverProvider) {
        this.displayNameResolverProvider = displayNameResolverProvider;
    }

    public static CouponRepositoryFactory create(Provider<OfferDisplayNameResolver> displayNameResolverProvider) {
        return new CouponRepositoryFactory(displayNameResolverProvider);
    }

    public static BestSystemIdViewModel newInstance(OfferDisplayNameResolver offerDisplayNameResolver) {
        return new BestSystemIdViewModel(offerDisplayNameResolver);
    }

    @Override // Provider
    public BestSystemIdViewModel get() {
        // A new BestSystemIdViewModel is constructed on every call, even if the provider returns
        // the same resolver each time.
        return newInstance(this.displayNameResolverProvider.get());
    }
}
