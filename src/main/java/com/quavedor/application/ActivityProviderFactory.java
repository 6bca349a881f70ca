package com.quavedor.application;

import app.injection.ActivityProvider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Supplies the App's ActivityProvider through AppModule.provideActivityProvider.
 */
public final class ActivityProviderFactory implements Factory<ActivityProvider> {
  private final AppModule module;

  private final Provider<App> appProvider;

  public ActivityProviderFactory(AppModule module, Provider<App> appProvider) {
    this.module = module;
    this.appProvider = appProvider;
  }

  @Override
  public ActivityProvider get() {
    return Preconditions.checkNotNullFromProvides(module.provideActivityProvider(appProvider.get()));
  }

  public static ActivityProviderFactory create(AppModule module, Provider<App> appProvider) {
    return new ActivityProviderFactory(module, appProvider);
  }
}
