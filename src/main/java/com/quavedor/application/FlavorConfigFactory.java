package com.quavedor.application;

import app.config.FlavorConfig;
import app.config.map.BaseConfig;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Supplies the FlavorConfig that AppModule.provideFlavorConfig derives from the BaseConfig.
 */
public final class FlavorConfigFactory implements Factory<FlavorConfig> {
  private final AppModule module;

  private final Provider<BaseConfig> baseConfigProvider;

  public FlavorConfigFactory(AppModule module, Provider<BaseConfig> baseConfigProvider) {
    this.module = module;
    this.baseConfigProvider = baseConfigProvider;
  }

  @Override
  public FlavorConfig get() {
    return Preconditions.checkNotNullFromProvides(module.provideFlavorConfig(baseConfigProvider.get()));
  }

  public static FlavorConfigFactory create(AppModule module, Provider<BaseConfig> baseConfigProvider) {
    return new FlavorConfigFactory(module, baseConfigProvider);
  }
}
