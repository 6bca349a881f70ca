package com.quavedor.application;

import app.config.map.BaseConfig;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies the app's BaseConfig from AppModule.provideBaseConfig.
 */
public final class BaseConfigFactory implements Factory<BaseConfig> {
  private final AppModule module;

  public BaseConfigFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public BaseConfig get() {
    return Preconditions.checkNotNullFromProvides(module.provideBaseConfig());
  }

  public static BaseConfigFactory create(AppModule module) {
    return new BaseConfigFactory(module);
  }
}
