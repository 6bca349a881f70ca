/*
 * Produces the Analytics object by passing the Application, the LanguageProvider and the caller's
 * AnalyticsSetup to CoreModule.createAnalytics. get() fetches all three inputs each time it runs.
 * DaggerCoreComponent caches the result with DoubleCheck and feeds the LanguageProvider from its
 * SingleCheck provider. The token repository's factory takes this Analytics, so it must be wired
 * first.
 */
package app.core;

import android.app.Application;

import analytics.tracking.Analytics;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class DatabaseFactory implements Factory<Analytics> {
  private final Provider<Application> applicationProvider;

  private final Provider<LanguageProvider> languageProvider;

  private final Provider<AnalyticsSetup> analyticsSetupProvider;

  public DatabaseFactory(Provider<Application> applicationProvider,
      Provider<LanguageProvider> languageProvider,
      Provider<AnalyticsSetup> analyticsSetupProvider) {
    this.applicationProvider = applicationProvider;
    this.languageProvider = languageProvider;
    this.analyticsSetupProvider = analyticsSetupProvider;
  }

  @Override
  public Analytics get() {
    return provideDatabase(applicationProvider.get(), languageProvider.get(), analyticsSetupProvider.get());
  }

  public static DatabaseFactory create(Provider<Application> applicationProvider,
      Provider<LanguageProvider> languageProvider,
      Provider<AnalyticsSetup> analyticsSetupProvider) {
    return new DatabaseFactory(applicationProvider, languageProvider, analyticsSetupProvider);
  }

  public static Analytics provideDatabase(Application application, LanguageProvider languageProvider,
      AnalyticsSetup analyticsSetup) {
    // A null Analytics from the module is turned into a NullPointerException here.
    return Preconditions.checkNotNullFromProvides(CoreModule.INSTANCE.createAnalytics(application, languageProvider, analyticsSetup));
  }
}
