/*
 * Dagger factory for TokenRepository. It combines SharedPreferences, a deferred handle to
 * UserSessionStateRepository and the analytics tracker. Each get() builds a new TokenRepository.
 */
package com.quavedor.session;

import android.content.SharedPreferences;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class PreferenceStoreFactory implements Factory<TokenRepository> {
  private final Provider<SharedPreferences> sharedPreferencesProvider;

  private final Provider<UserSessionStateRepository> userSessionStateRepositoryProvider;

  private final Provider<analytics.tracking.Analytics> analyticsTrackerProvider;

  public PreferenceStoreFactory(Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<UserSessionStateRepository> userSessionStateRepositoryProvider,
      Provider<analytics.tracking.Analytics> analyticsTrackerProvider) {
    this.sharedPreferencesProvider = sharedPreferencesProvider;
    this.userSessionStateRepositoryProvider = userSessionStateRepositoryProvider;
    this.analyticsTrackerProvider = analyticsTrackerProvider;
  }

  public static PreferenceStoreFactory create(Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<UserSessionStateRepository> userSessionStateRepositoryProvider,
      Provider<analytics.tracking.Analytics> analyticsTrackerProvider) {
    return new PreferenceStoreFactory(sharedPreferencesProvider, userSessionStateRepositoryProvider, analyticsTrackerProvider);
  }

  /**
   * Takes a dagger.Lazy instead of a built UserSessionStateRepository. SessionHolderFactory builds
   * that repository from a TokenRepository, so a direct instance here would make each one need the
   * other first.
   */
  public static TokenRepository newInstance(SharedPreferences sharedPreferences,
      dagger.Lazy<UserSessionStateRepository> userSessionStateRepository,
      analytics.tracking.Analytics analyticsTracker) {
    return new TokenRepository(sharedPreferences, userSessionStateRepository, analyticsTracker);
  }

  @Override
  public TokenRepository get() {
    // DoubleCheck.lazy only wraps the provider; the UserSessionStateRepository is not requested
    // until the TokenRepository first calls get() on the Lazy. The Lazy then keeps that first
    // result for later calls.
    return newInstance(sharedPreferencesProvider.get(), dagger.internal.DoubleCheck.lazy(userSessionStateRepositoryProvider), analyticsTrackerProvider.get());
  }
}
