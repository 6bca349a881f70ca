package com.quavedor.feature.map.rental.view;

import app.core.LanguageProvider;
import app.config.map.BaseConfig;
import app.profile.ProfileRepository;

import com.quavedor.feature.map.rental.views.vehicleselected.VehicleSelectedController;

import g.b.e_2;
import j.a.a;

/**
 * Creates a fresh RentalView on each get(). The four dependencies are looked up at that moment,
 * not when the factory is built.
 */
public final class RentalViewFactory implements e_2<RentalView> {
  private final a<BaseConfig> dataProvider;

  private final a<VehicleSelectedController> vehicleSelectedProvider;

  /**
   * Go by the types: mapRendererProvider supplies the ProfileRepository and eventBusProvider
   * supplies the LanguageProvider.
   */
  private final a<ProfileRepository> mapRendererProvider;

  private final a<LanguageProvider> eventBusProvider;

  public RentalViewFactory(
      a<BaseConfig> dataProvider, a<VehicleSelectedController> vehicleSelectedProvider,
      a<ProfileRepository> mapRendererProvider, a<LanguageProvider> eventBusProvider) {
    this.dataProvider = dataProvider;
    this.vehicleSelectedProvider = vehicleSelectedProvider;
    this.mapRendererProvider = mapRendererProvider;
    this.eventBusProvider = eventBusProvider;
  }

  @Override
  public RentalView get() {
    return newInstance(dataProvider.get(), vehicleSelectedProvider.get(), mapRendererProvider.get(), eventBusProvider.get());
  }

  public static RentalViewFactory create(
      a<BaseConfig> dataProvider, a<VehicleSelectedController> vehicleSelectedProvider,
      a<ProfileRepository> mapRendererProvider, a<LanguageProvider> eventBusProvider) {
    return new RentalViewFactory(dataProvider, vehicleSelectedProvider, mapRendererProvider, eventBusProvider);
  }

  /**
   * Arguments pass straight through in RentalView constructor order.
   */
  public static RentalView newInstance(BaseConfig dataProvider,
      VehicleSelectedController vehicleSelectedProvider, ProfileRepository mapRendererProvider,
      LanguageProvider eventBusProvider) {
    return new RentalView(dataProvider, vehicleSelectedProvider, mapRendererProvider, eventBusProvider);
  }
}
