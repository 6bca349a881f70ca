/*
 * Builds ReferralShareHelper objects from a provider of Analytics and a provider of
 * ActivityProvider. The providers are stored without being called. Each get resolves Analytics
 * first, then ActivityProvider, and newInstance passes both to the helper constructor, giving a
 * new helper on every call.
 */
package com.quavedor.feature.freeminutes;

import analytics.tracking.Analytics;
import app.injection.ActivityProvider;
import javax.inject.Provider;

public final class FreeMinutesControllerFactory implements dagger.internal.Factory<ReferralShareHelper> {
  private final Provider<Analytics> managerProvider;

  /**
   * Yields the ActivityProvider that becomes the helper's second constructor argument.
   */
  private final Provider<ActivityProvider> settingsProvider;

  public FreeMinutesControllerFactory(Provider<Analytics> managerProvider,
      Provider<ActivityProvider> settingsProvider) {
    this.managerProvider = managerProvider;
    this.settingsProvider = settingsProvider;
  }

  public static FreeMinutesControllerFactory create(Provider<Analytics> managerProvider,
      Provider<ActivityProvider> settingsProvider) {
    return new FreeMinutesControllerFactory(managerProvider, settingsProvider);
  }

  /**
   * Direct construction path for callers that already hold both dependencies.
   */
  public static ReferralShareHelper newInstance(Analytics analyticsManager,
      ActivityProvider activityProvider) {
    return new ReferralShareHelper(analyticsManager, activityProvider);
  }

  @Override
  public ReferralShareHelper get() {
    // Fetches both dependencies anew on every call; no helper is cached.
    return newInstance(managerProvider.get(), settingsProvider.get());
  }
}
