/*
 * Builds the MapboxSetup by pulling a BaseConfig from sourceProvider and handing it to
 * AppModule.provideMapboxSetup; each get() repeats both steps.
 */
package com.quavedor.application;

import app.config.map.BaseConfig;
import app.config.map.MapboxSetup;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RepositoryFactory implements Factory<MapboxSetup> {
  private final AppModule component;

  private final Provider<BaseConfig> sourceProvider;

  public RepositoryFactory(AppModule component, Provider<BaseConfig> sourceProvider) {
    this.component = component;
    this.sourceProvider = sourceProvider;
  }

  @Override
  public MapboxSetup get() {
    // BaseConfig is fetched fresh per call; whether it is reused depends on how sourceProvider is
    // scoped.
    return provideRepository(component, sourceProvider.get());
  }

  public static RepositoryFactory create(AppModule component,
      Provider<BaseConfig> sourceProvider) {
    return new RepositoryFactory(component, sourceProvider);
  }

  public static MapboxSetup provideRepository(AppModule instance, BaseConfig source) {
    // Throws NullPointerException if provideMapboxSetup returns null, so an injected MapboxSetup
    // is never null.
    return Preconditions.checkNotNullFromProvides(instance.provideMapboxSetup(source));
  }
}
