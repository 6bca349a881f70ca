/*
 * Builds ReferralLinkStream objects from four providers: referral state, dynamic links,
 * configuration and error tracking. The constructor and create only hold the providers. Each get
 * resolves them in that order and newInstance passes the results, in the same order, to the
 * ReferralLinkStream constructor. Every get creates a new stream, and no resolved dependency is
 * kept between calls.
 */
package com.quavedor.feature.freeminutes;

import app.di.presenters.ReferralStateProvider;
import app.configuration.ConfigurationRepository;
import com.quavedor.common.error.ErrorTracker;
import javax.inject.Provider;

public final class FreeMinutesPresenterFactory implements dagger.internal.Factory<ReferralLinkStream> {
  private final Provider<ReferralStateProvider> sourceProvider;

  /**
   * Yields the DynamicLinkProvider passed as the stream's second argument.
   */
  private final Provider<DynamicLinkProvider> helperProvider;

  private final Provider<ConfigurationRepository> configProvider;

  /**
   * Yields the ErrorTracker passed as the stream's last argument.
   */
  private final Provider<ErrorTracker> errorProvider;

  public FreeMinutesPresenterFactory(Provider<ReferralStateProvider> sourceProvider,
      Provider<DynamicLinkProvider> helperProvider, Provider<ConfigurationRepository> configProvider,
      Provider<ErrorTracker> errorProvider) {
    this.sourceProvider = sourceProvider;
    this.helperProvider = helperProvider;
    this.configProvider = configProvider;
    this.errorProvider = errorProvider;
  }

  public static FreeMinutesPresenterFactory create(Provider<ReferralStateProvider> sourceProvider,
      Provider<DynamicLinkProvider> helperProvider, Provider<ConfigurationRepository> configProvider,
      Provider<ErrorTracker> errorProvider) {
    return new FreeMinutesPresenterFactory(sourceProvider, helperProvider, configProvider, errorProvider);
  }

  public static ReferralLinkStream newInstance(ReferralStateProvider source,
      DynamicLinkProvider helper, ConfigurationRepository config, ErrorTracker errorTracker) {
    // Argument order mirrors the ReferralLinkStream constructor, so reordering parameters here
    // means reordering them there too.
    return new ReferralLinkStream(source, helper, config, errorTracker);
  }

  @Override
  public ReferralLinkStream get() {
    // Each of the four providers is queried once per call, left to right.
    return newInstance(sourceProvider.get(), helperProvider.get(), configProvider.get(), errorProvider.get());
  }
}
