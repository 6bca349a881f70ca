/*
 * Builds PromoCodePresenter objects by combining a ReferralLinkStream and a ReferralShareHelper,
 * each taken from its provider. create and the constructor just hold the providers. Each get
 * resolves the stream first and the helper second, then newInstance passes them to the presenter
 * constructor. A new presenter results from every get.
 */
package com.quavedor.feature.freeminutes;

import javax.inject.Provider;

public final class FreeMinutesViewModelFactory implements dagger.internal.Factory<PromoCodePresenter> {
  private final Provider<ReferralLinkStream> presenterProvider;

  private final Provider<ReferralShareHelper> controllerProvider;

  public FreeMinutesViewModelFactory(Provider<ReferralLinkStream> presenterProvider,
      Provider<ReferralShareHelper> controllerProvider) {
    this.presenterProvider = presenterProvider;
    this.controllerProvider = controllerProvider;
  }

  public static FreeMinutesViewModelFactory create(Provider<ReferralLinkStream> presenterProvider,
      Provider<ReferralShareHelper> controllerProvider) {
    return new FreeMinutesViewModelFactory(presenterProvider, controllerProvider);
  }

  /**
   * Direct construction path from a stream and a helper the caller already has.
   */
  public static PromoCodePresenter newInstance(ReferralLinkStream presenter,
      ReferralShareHelper controller) {
    return new PromoCodePresenter(presenter, controller);
  }

  @Override
  public PromoCodePresenter get() {
    // No presenter is cached, so callers that need one shared instance must keep it themselves.
    return newInstance(presenterProvider.get(), controllerProvider.get());
  }
}
