/*
 * Produces a HubZoneRequester from a FlavorConfig and a HubZoneController, which get() pulls from
 * its two providers at call time. The object itself is built by the shared
 * HubFeatureFactory.INSTANCE, not by a constructor here.
 */
package com.quavedor.feature.map.di.rental;

import app.config.FlavorConfig;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class DelegateFactory implements Factory<HubZoneRequester> {
  private final Provider<FlavorConfig> apiProvider;

  private final Provider<HubZoneController> moduleProvider;

  public DelegateFactory(Provider<FlavorConfig> apiProvider, Provider<HubZoneController> moduleProvider) {
    this.apiProvider = apiProvider;
    this.moduleProvider = moduleProvider;
  }

  public static DelegateFactory create(Provider<FlavorConfig> apiProvider,
      Provider<HubZoneController> moduleProvider) {
    return new DelegateFactory(apiProvider, moduleProvider);
  }

  public static HubZoneRequester newInstance(FlavorConfig flavorConfig,
      HubZoneController hubZoneController) {
    // The HubZoneController argument is the type RentalFactory builds, through the same
    // HubFeatureFactory.INSTANCE.
    return HubFeatureFactory.INSTANCE.createHubZoneRequester(flavorConfig, hubZoneController);
  }

  @Override
  public HubZoneRequester get() {
    return newInstance(apiProvider.get(), moduleProvider.get());
  }
}
