/*
 * Creates a PromoCodeErrorParser around the Gson instance obtained from the held provider,
 * fetching that Gson once per get() call.
 */
package com.quavedor.offer.flexibleoffer.coupon;

import com.google.gson.Gson;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class CouponGsonFactory implements Factory<PromoCodeErrorParser> {
    private final Provider<Gson> gson;

    public CouponGsonFactory(Provider<Gson> gsonProvider) {
        this.gson = gsonProvider;
    }

    public static CouponGsonFactory create(Provider<Gson> gsonProvider) {
        return new CouponGsonFactory(gsonProvider);
    }

    /**
     * Used by get() and by callers that already hold a Gson; no provider is involved here.
     */
    public static PromoCodeErrorParser newInstance(Gson gson) {
        return new PromoCodeErrorParser(gson);
    }

    @Override // Provider
    public PromoCodeErrorParser get() {
        return newInstance(this.gson.get());
    }
}
