/*
 * Gets the list of SwitchTag values by passing sourceProvider's current BaseConfig to
 * AppModule.provideSwitchTags; get() asks again on every call.
 */
package com.quavedor.application;

import app.config.map.BaseConfig;

import com.quavedor.common.model.SwitchTag;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.List;

import javax.inject.Provider;

public final class SwitchTagsFactory implements Factory<List<SwitchTag>> {
  private final AppModule component;

  private final Provider<BaseConfig> sourceProvider;

  public SwitchTagsFactory(AppModule component, Provider<BaseConfig> sourceProvider) {
    this.component = component;
    this.sourceProvider = sourceProvider;
  }

  @Override
  public List<SwitchTag> get() {
    // Nothing is cached, so each injection gets whatever list the module returns at that moment.
    return provideSwitchTags(component, sourceProvider.get());
  }

  public static SwitchTagsFactory create(AppModule component,
      Provider<BaseConfig> sourceProvider) {
    return new SwitchTagsFactory(component, sourceProvider);
  }

  public static List<SwitchTag> provideSwitchTags(AppModule instance, BaseConfig source) {
    // An empty list passes the check; only a null list throws NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideSwitchTags(source));
  }
}
