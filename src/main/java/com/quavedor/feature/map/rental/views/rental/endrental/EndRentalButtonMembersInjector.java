/*
 * Stores a lazily resolved EndRentalPresenter on an EndActiveRentalButton by writing its presenter
 * field directly.
 */
package com.quavedor.feature.map.rental.views.rental.endrental;

import dagger.Lazy;

public final class EndRentalButtonMembersInjector {
  public static void injectEndRentalAction(EndActiveRentalButton instance,
      Lazy<EndRentalPresenter> endRentalActionProvider) {
    instance.presenter = endRentalActionProvider;
  }
}
