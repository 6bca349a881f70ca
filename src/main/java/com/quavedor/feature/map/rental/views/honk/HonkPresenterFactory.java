/*
 * Builds a HonkPresenter from an activity controller, a RentalActionController and a vehicle model
 * repository. get() resolves the three stored Providers at call time and passes the values through
 * newInstance to the constructor, in the same order. create() only wraps the providers and calls
 * none of them.
 */
package com.quavedor.feature.map.rental.views.honk;

import app.configuration.VehicleModelRepository;
import app.checkout.ActivityController;

import com.quavedor.feature.map.rental.state.RentalActionController;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class HonkPresenterFactory implements Factory<HonkPresenter> {
  private final Provider<ActivityController> dataProvider;

  private final Provider<RentalActionController> stateProvider;

  private final Provider<VehicleModelRepository> settingsProvider;

  public HonkPresenterFactory(Provider<ActivityController> dataProvider,
      Provider<RentalActionController> stateProvider, Provider<VehicleModelRepository> settingsProvider) {
    this.dataProvider = dataProvider;
    this.stateProvider = stateProvider;
    this.settingsProvider = settingsProvider;
  }

  @Override
  public HonkPresenter get() {
    // No caching: each call asks all three providers again and returns a new presenter.
    return newInstance(dataProvider.get(), stateProvider.get(), settingsProvider.get());
  }

  public static HonkPresenterFactory create(Provider<ActivityController> dataProvider,
      Provider<RentalActionController> stateProvider, Provider<VehicleModelRepository> settingsProvider) {
    return new HonkPresenterFactory(dataProvider, stateProvider, settingsProvider);
  }

  /**
   * Takes resolved instances, so no provider is involved here.
   */
  public static HonkPresenter newInstance(ActivityController dataProvider,
      RentalActionController stateProvider, VehicleModelRepository settingsProvider) {
    return new HonkPresenter(dataProvider, stateProvider, settingsProvider);
  }
}
