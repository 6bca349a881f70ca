package com.quavedor.feature.map.rental.views.honk;

import app.configuration.VehicleModelRepository;
import app.checkout.ActivityController;

import com.quavedor.feature.map.rental.state.RentalActionController;

import g.b.e_2;
import j.a.a;

/**
 * A new HonkPresenter is built on each get(). Nothing is cached between calls.
 */
public final class HonkPresenterFactory implements e_2<HonkPresenter> {
  private final a<ActivityController> dataProvider;

  /**
   * stateProvider supplies the RentalActionController, and settingsProvider supplies the
   * VehicleModelRepository.
   */
  private final a<RentalActionController> stateProvider;

  private final a<VehicleModelRepository> settingsProvider;

  public HonkPresenterFactory(a<ActivityController> dataProvider,
      a<RentalActionController> stateProvider, a<VehicleModelRepository> settingsProvider) {
    this.dataProvider = dataProvider;
    this.stateProvider = stateProvider;
    this.settingsProvider = settingsProvider;
  }

  @Override
  public HonkPresenter get() {
    return newInstance(dataProvider.get(), stateProvider.get(), settingsProvider.get());
  }

  public static HonkPresenterFactory create(a<ActivityController> dataProvider,
      a<RentalActionController> stateProvider, a<VehicleModelRepository> settingsProvider) {
    return new HonkPresenterFactory(dataProvider, stateProvider, settingsProvider);
  }

  /**
   * Argument order follows the HonkPresenter constructor.
   */
  public static HonkPresenter newInstance(ActivityController dataProvider,
      RentalActionController stateProvider, VehicleModelRepository settingsProvider) {
    return new HonkPresenter(dataProvider, stateProvider, settingsProvider);
  }
}
