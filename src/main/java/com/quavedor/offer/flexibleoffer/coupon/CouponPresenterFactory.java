/*
 * Builds CouponClaimController objects from a coupon API, a profile repository and a
 * PromoCodeErrorParser. The providers are stored at construction and only called inside get(),
 * which takes one value from each and passes them positionally through newInstance to the
 * controller constructor.
 */
package com.quavedor.offer.flexibleoffer.coupon;

import app.profile.ProfileRepository;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class CouponPresenterFactory implements Factory<CouponClaimController> {
    private final Provider<CouponApi> couponApi;
    private final Provider<ProfileRepository> profileRepository;
    private final Provider<PromoCodeErrorParser> promoCodeErrorParser;

    public CouponPresenterFactory(Provider<CouponApi> couponApiProvider, Provider<ProfileRepository> profileRepositoryProvider, Provider<PromoCodeErrorParser> promoCodeErrorParserProvider) {
        this.couponApi = couponApiProvider;
        this.profileRepository = profileRepositoryProvider;
        this.promoCodeErrorParser = promoCodeErrorParserProvider;
    }

    public static CouponPresenterFactory create(Provider<CouponApi> couponApiProvider, Provider<ProfileRepository> profileRepositoryProvider, Provider<PromoCodeErrorParser> promoCodeErrorParserProvider) {
        return new CouponPresenterFactory(couponApiProvider, profileRepositoryProvider, promoCodeErrorParserProvider);
    }

    /**
     * Parameter order (API, profile repository, error parser) must stay in step with the
     * CouponClaimController constructor, since get() relies on it.
     */
    public static CouponClaimController newInstance(CouponApi couponApi, ProfileRepository profileRepository, PromoCodeErrorParser promoCodeErrorParser) {
        return new CouponClaimController(couponApi, profileRepository, promoCodeErrorParser);
    }

    @Override // Provider
    public CouponClaimController get() {
        // A null from any provider is passed through unchanged to the controller constructor.
        return newInstance(this.couponApi.get(), this.profileRepository.get(), this.promoCodeErrorParser.get());
    }
}
