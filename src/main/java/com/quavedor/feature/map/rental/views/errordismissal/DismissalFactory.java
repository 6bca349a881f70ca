package com.quavedor.feature.map.rental.views.errordismissal;

import app.checkout.ActivityController;
import app.checkout.IncentiveZoneProvider;

import g.b.e_2;
import j.a.a;

/**
 * Returns a new PolicyErrorDismissalPresenter on every get(), built from dependencies fetched at
 * that moment.
 */
public final class DismissalFactory implements e_2<PolicyErrorDismissalPresenter> {
  private final a<ActivityController> dataProvider;

  private final a<IncentiveZoneProvider> eventProvider;

  public DismissalFactory(a<ActivityController> dataProvider,
      a<IncentiveZoneProvider> eventProvider) {
    this.dataProvider = dataProvider;
    this.eventProvider = eventProvider;
  }

  @Override
  public PolicyErrorDismissalPresenter get() {
    return newInstance(dataProvider.get(), eventProvider.get());
  }

  public static DismissalFactory create(a<ActivityController> dataProvider,
      a<IncentiveZoneProvider> eventProvider) {
    return new DismissalFactory(dataProvider, eventProvider);
  }

  /**
   * dataProvider is the ActivityController and eventProvider is the IncentiveZoneProvider. Order
   * matches the presenter constructor.
   */
  public static PolicyErrorDismissalPresenter newInstance(ActivityController dataProvider,
      IncentiveZoneProvider eventProvider) {
    return new PolicyErrorDismissalPresenter(dataProvider, eventProvider);
  }
}
