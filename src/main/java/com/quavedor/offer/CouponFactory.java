/*
 * Provides the CouponApi by taking a Retrofit from the injected provider on each get() and handing
 * it to OfferApiProvider.INSTANCE.provideCouponApi.
 */
package com.quavedor.offer;

import com.quavedor.offer.flexibleoffer.coupon.CouponApi;

import dagger.internal.Factory;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class CouponFactory implements Factory<CouponApi> {

    private final Provider<Retrofit> retrofit;

    public CouponFactory(Provider<Retrofit> retrofit) {
        this.retrofit = retrofit;
    }

    public static CouponApi provideCoupon(Retrofit retrofit) {
        // checkNotNullFromProvides throws NullPointerException if provideCouponApi returns null,
        // so get() never returns null.
        return dagger.internal.Preconditions.checkNotNullFromProvides(OfferApiProvider.INSTANCE.provideCouponApi(retrofit));
    }

    public static CouponFactory create(Provider<Retrofit> retrofit) {
        return new CouponFactory(retrofit);
    }

    @Override
    public CouponApi get() {
        return provideCoupon(retrofit.get());
    }
}
