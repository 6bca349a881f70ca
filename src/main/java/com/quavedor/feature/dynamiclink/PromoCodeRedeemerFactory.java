/*
 * Builds RedeemPromoCodePresenter objects from a provider of the user session state repository and
 * a provider of the PromoCodeStore. create and the constructor just hold the two providers. Each
 * get resolves the session repository first, then the store, and passes both to newInstance, which
 * calls the presenter constructor. A new presenter results from every get.
 */
package com.quavedor.feature.dynamiclink;

import com.quavedor.session.UserSessionStateRepository;
import app.di.presenters.PromoCodeStore;
import javax.inject.Provider;

public final class PromoCodeRedeemerFactory implements dagger.internal.Factory<RedeemPromoCodePresenter> {
  private final Provider<UserSessionStateRepository> sessionProvider;

  /**
   * Yields the PromoCodeStore passed as the presenter's second argument.
   */
  private final Provider<PromoCodeStore> analyticsProvider;

  public PromoCodeRedeemerFactory(Provider<UserSessionStateRepository> sessionProvider,
      Provider<PromoCodeStore> analyticsProvider) {
    this.sessionProvider = sessionProvider;
    this.analyticsProvider = analyticsProvider;
  }

  public static PromoCodeRedeemerFactory create(Provider<UserSessionStateRepository> sessionProvider,
      Provider<PromoCodeStore> analyticsProvider) {
    return new PromoCodeRedeemerFactory(sessionProvider, analyticsProvider);
  }

  /**
   * Builds the presenter directly from dependencies the caller already has.
   */
  public static RedeemPromoCodePresenter newInstance(UserSessionStateRepository session,
      PromoCodeStore analytics) {
    return new RedeemPromoCodePresenter(session, analytics);
  }

  @Override
  public RedeemPromoCodePresenter get() {
    // Resolves both providers afresh on each call, so no presenter or dependency is held by this
    // factory.
    return newInstance(sessionProvider.get(), analyticsProvider.get());
  }
}
