/*
 * Wires a PricingProvider from a base config, a VehicleSelectedController, a profile repository
 * and a language provider. The factory only stores one Provider per dependency. get() resolves
 * them and defers to newInstance, the one place in this class that calls the PricingProvider
 * constructor. create() is a static shorthand for the constructor and, like it, calls no provider.
 */
package com.quavedor.feature.map.rental.view;

import app.core.LanguageProvider;
import app.config.map.BaseConfig;
import app.profile.ProfileRepository;

import com.quavedor.feature.map.rental.views.vehicleselected.VehicleSelectedController;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Creates a fresh PricingProvider on each get(). The four dependencies are looked up at that moment,
 * not when the factory is built.
 */
public final class RentalViewFactory implements Factory<PricingProvider> {
  private final Provider<BaseConfig> dataProvider;

  private final Provider<VehicleSelectedController> vehicleSelectedProvider;

  private final Provider<ProfileRepository> mapRendererProvider;

  private final Provider<LanguageProvider> eventBusProvider;

  public RentalViewFactory(
      Provider<BaseConfig> dataProvider, Provider<VehicleSelectedController> vehicleSelectedProvider,
      Provider<ProfileRepository> mapRendererProvider, Provider<LanguageProvider> eventBusProvider) {
    // The fields are final and set once, so one factory always resolves from the same four
    // providers.
    this.dataProvider = dataProvider;
    this.vehicleSelectedProvider = vehicleSelectedProvider;
    this.mapRendererProvider = mapRendererProvider;
    this.eventBusProvider = eventBusProvider;
  }

  @Override
  public PricingProvider get() {
    // Providers are called in constructor order; if one of them throws, the exception leaves get()
    // and no PricingProvider is returned.
    return newInstance(dataProvider.get(), vehicleSelectedProvider.get(), mapRendererProvider.get(), eventBusProvider.get());
  }

  public static RentalViewFactory create(
      Provider<BaseConfig> dataProvider, Provider<VehicleSelectedController> vehicleSelectedProvider,
      Provider<ProfileRepository> mapRendererProvider, Provider<LanguageProvider> eventBusProvider) {
    return new RentalViewFactory(dataProvider, vehicleSelectedProvider, mapRendererProvider, eventBusProvider);
  }

  /**
   * Arguments pass straight through in PricingProvider constructor order.
   */
  public static PricingProvider newInstance(BaseConfig dataProvider,
      VehicleSelectedController vehicleSelectedProvider, ProfileRepository mapRendererProvider,
      LanguageProvider eventBusProvider) {
    return new PricingProvider(dataProvider, vehicleSelectedProvider, mapRendererProvider, eventBusProvider);
  }
}
