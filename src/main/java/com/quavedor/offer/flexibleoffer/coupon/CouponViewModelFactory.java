/*
 * Supplies CouponViewModel objects, each wrapping a CouponClaimController taken from the held
 * provider at get() time.
 */
package com.quavedor.offer.flexibleoffer.coupon;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class CouponViewModelFactory implements Factory<CouponViewModel> {
    private final Provider<CouponClaimController> couponClaimController;

    public CouponViewModelFactory(Provider<CouponClaimController> couponClaimControllerProvider) {
        this.couponClaimController = couponClaimControllerProvider;
    }

    public static CouponViewModelFactory create(Provider<CouponClaimController> couponClaimControllerProvider) {
        return new CouponViewModelFactory(couponClaimControllerProvider);
    }

    public static CouponViewModel newInstance(CouponClaimController couponClaimController) {
        return new CouponViewModel(couponClaimController);
    }

    @Override // Provider
    public CouponViewModel get() {
        // newInstance always constructs a new view model; only whether the controller is shared
        // depends on the provider's scope.
        return newInstance(this.couponClaimController.get());
    }
}
