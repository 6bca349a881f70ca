/*
 * Gives a HonkButton its presenter as an unresolved dagger.Lazy, built on the first get().
 */
package com.quavedor.feature.map.rental.views.honk;

public final class HonkButtonInjector {
  public static void setOnHonkListener(HonkButton instance,
      dagger.Lazy<HonkPresenter> onHonkListener) {
    instance.presenter = onHonkListener;
  }
}
