/*
 * Builds a PolicyErrorDismissalPresenter from an activity controller and an incentive zone
 * provider. get() resolves both stored Providers at call time and passes them through newInstance
 * to the constructor. create() only wraps the providers.
 */
package com.quavedor.feature.map.rental.views.errordismissal;

import app.checkout.ActivityController;
import app.checkout.IncentiveZoneProvider;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class DismissalFactory implements Factory<PolicyErrorDismissalPresenter> {
  private final Provider<ActivityController> dataProvider;

  private final Provider<IncentiveZoneProvider> eventProvider;

  public DismissalFactory(Provider<ActivityController> dataProvider,
      Provider<IncentiveZoneProvider> eventProvider) {
    this.dataProvider = dataProvider;
    this.eventProvider = eventProvider;
  }

  @Override
  public PolicyErrorDismissalPresenter get() {
    // Nothing is cached, so every get() returns a new presenter.
    return newInstance(dataProvider.get(), eventProvider.get());
  }

  public static DismissalFactory create(Provider<ActivityController> dataProvider,
      Provider<IncentiveZoneProvider> eventProvider) {
    return new DismissalFactory(dataProvider, eventProvider);
  }

  /**
   * Takes resolved instances and passes them in constructor order.
   */
  public static PolicyErrorDismissalPresenter newInstance(ActivityController dataProvider,
      IncentiveZoneProvider eventProvider) {
    return new PolicyErrorDismissalPresenter(dataProvider, eventProvider);
  }
}
