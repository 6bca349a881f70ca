/*
 * Static setters that fill an existing MainActivity's dependencies one at a time. Seven write a
 * field directly and one goes through a method of the activity, and none needs another to have run
 * first.
 */
package com.quavedor.feature.main;

import analytics.tracking.Analytics;
import app.checkout.SoundEffectPlayer;
import app.config.map.BaseConfig;
import app.config.map.MenuItemHandler;
import app.di.location.RentalSystemStore;
import com.quavedor.feature.map.rental.views.reservation.startrental.StartRentalUserInputCollector;
import dagger.Lazy;

public final class MainActivityInjector {
  public static void setAnalytics(MainActivity instance, Analytics appSession) {
    instance.appSession = appSession;
  }

  public static void setEventBus(MainActivity instance, BaseConfig flavorConfig) {
    instance.flavorConfig = flavorConfig;
  }

  /**
   * Stores the Lazy, so MainPresenter is created only when the activity first calls get() on it.
   */
  public static void setViewModelProvider(MainActivity instance,
      Lazy<MainPresenter> mainActivityPresenterProvider) {
    instance.mainActivityPresenter = mainActivityPresenterProvider;
  }

  public static void setRouter(MainActivity instance, MainMenuHandler paymentFlavourMenuHandler) {
    instance.paymentFlavourMenuHandler = paymentFlavourMenuHandler;
  }

  public static void dispatchEvent(MainActivity instance, MenuItemHandler extraMenuHandler) {
    // Calls setExtraMenuHandler() instead of writing a field, so whatever that method does runs at
    // injection time.
    instance.setExtraMenuHandler(extraMenuHandler);
  }

  public static void setStateHolder(MainActivity instance, SoundEffectPlayer externalRouter) {
    instance.externalRouter = externalRouter;
  }

  public static void setStartRentalPresenter(MainActivity instance,
      StartRentalUserInputCollector reservationStarter) {
    // The collector is assigned as given; the activity holds this one object for its whole
    // injected life.
    instance.reservationStarter = reservationStarter;
  }

  public static void setRepository(MainActivity instance, RentalSystemStore tracker) {
    instance.tracker = tracker;
  }
}
