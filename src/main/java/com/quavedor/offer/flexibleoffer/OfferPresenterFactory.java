/*
 * Produces OffersViewModel objects from three providers: a profile repository, an offers API and a
 * display name resolver. The constructor and create take them in that order, and get() forwards
 * one value from each, in the same order, to newInstance.
 */
package com.quavedor.offer.flexibleoffer;

import app.profile.ProfileRepository;
import com.quavedor.offer.OfferDisplayNameResolver;
import com.quavedor.offer.OffersApi;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class OfferPresenterFactory implements Factory<OffersViewModel> {
    private final Provider<OfferDisplayNameResolver> configSource;
    private final Provider<OffersApi> repositorySource;
    private final Provider<ProfileRepository> tPresenterSource;

    public OfferPresenterFactory(Provider<ProfileRepository> aSource, Provider<OffersApi> bSource, Provider<OfferDisplayNameResolver> cSource) {
        this.tPresenterSource = aSource;
        this.repositorySource = bSource;
        this.configSource = cSource;
    }

    public static OfferPresenterFactory create(Provider<ProfileRepository> aSource, Provider<OffersApi> bSource, Provider<OfferDisplayNameResolver> cSource) {
        return new OfferPresenterFactory(aSource, bSource, cSource);
    }

    public static OffersViewModel newInstance(ProfileRepository aPresenter, OffersApi bAnalytics, OfferDisplayNameResolver cConfig) {
        return new OffersViewModel(aPresenter, bAnalytics, cConfig);
    }

    @Override // Provider
    public OffersViewModel get() {
        // tPresenterSource holds the ProfileRepository provider and repositorySource the OffersApi
        // provider, so the arguments reach OffersViewModel as profile, API, resolver.
        return newInstance(this.tPresenterSource.get(), this.repositorySource.get(), this.configSource.get());
    }
}
