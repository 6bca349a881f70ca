/*
 * Produces a ZoneIncentiveDataProvider by passing a VehicleSelectedController and an
 * IncentiveZoneSelector to an IncentiveZoneFactory. get() resolves both providers on every call.
 * The IncentiveZoneFactory is held directly and reused, so every product comes from the same
 * factory object.
 */
package com.quavedor.feature.map.di.rental;

import com.quavedor.feature.map.rental.views.vehicleselected.VehicleSelectedController;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class ModuleBinderFactory implements Factory<ZoneIncentiveDataProvider> {
  /**
   * Held as a plain reference, not a Provider, so it is fixed at construction and never resolved
   * again.
   */
  private final IncentiveZoneFactory incentiveZoneFactory;

  private final Provider<VehicleSelectedController> vehicleProvider;

  /**
   * Supplies the IncentiveZoneSelector, the type that ModuleProviderFactory builds.
   */
  private final Provider<IncentiveZoneSelector> incentiveZoneSelectorProvider;

  public ModuleBinderFactory(IncentiveZoneFactory incentiveZoneFactory,
      Provider<VehicleSelectedController> vehicleProvider,
      Provider<IncentiveZoneSelector> incentiveZoneSelectorProvider) {
    this.incentiveZoneFactory = incentiveZoneFactory;
    this.vehicleProvider = vehicleProvider;
    this.incentiveZoneSelectorProvider = incentiveZoneSelectorProvider;
  }

  public static ModuleBinderFactory create(IncentiveZoneFactory incentiveZoneFactory,
      Provider<VehicleSelectedController> vehicleProvider,
      Provider<IncentiveZoneSelector> incentiveZoneSelectorProvider) {
    return new ModuleBinderFactory(incentiveZoneFactory, vehicleProvider, incentiveZoneSelectorProvider);
  }

  public static ZoneIncentiveDataProvider newInstance(IncentiveZoneFactory incentiveZoneFactory,
      VehicleSelectedController vehicleSelectedController,
      IncentiveZoneSelector incentiveZoneSelector) {
    return incentiveZoneFactory.createZoneIncentiveDataProvider(vehicleSelectedController, incentiveZoneSelector);
  }

  @Override
  public ZoneIncentiveDataProvider get() {
    // Providers are called left to right, so if vehicleProvider throws, the selector provider is
    // never asked and no data provider is made.
    return newInstance(incentiveZoneFactory, vehicleProvider.get(), incentiveZoneSelectorProvider.get());
  }
}
