package com.quavedor.application;

import analytics.tracking.Analytics;
import app.config.map.MapboxSetup;
import app.configuration.ConfigurationRepository;
import app.profile.AppLanguageSync;
import com.quavedor.common.error.ErrorTracker;
import com.quavedor.feature.notifications.NotificationTokenSyncController;
import com.quavedor.location.LocationRepository;
import com.quavedor.session.TokenRepository;
import io.reactivex.functions.Consumer;
import qr.checkout.QrCheckoutHandler;
import qr.vehicle.QrVehicleHandler;

/**
 * Sets App's injected members; AppComponentImpl.injectApplication calls one method per member.
 */
public final class App_MembersInjector {
  private App_MembersInjector() {
  }

  public static void injectUserLanguageSynchronizer(App instance, AppLanguageSync value) {
    instance.setUserLanguageSynchronizer(value);
  }

  public static void injectAnalytics(App instance, Analytics value) {
    instance.setAnalytics(value);
  }

  public static void injectApplicationHook(App instance, ApplicationHook value) {
    instance.setApplicationHook(value);
  }

  public static void injectRxJavaErrorHandler(App instance, Consumer<Throwable> value) {
    instance.setRxJavaErrorHandler(value);
  }

  public static void injectNotificationTokenSyncController(App instance,
      NotificationTokenSyncController value) {
    instance.setNotificationTokenSyncController(value);
  }

  public static void injectTokenRepository(App instance, TokenRepository value) {
    instance.setTokenRepository(value);
  }

  public static void injectErrorTracker(App instance, ErrorTracker value) {
    instance.setErrorTracker(value);
  }

  public static void injectMapboxSetup(App instance, MapboxSetup value) {
    instance.setMapboxSetup(value);
  }

  public static void injectLocationRepository(App instance, LocationRepository value) {
    instance.setLocationRepository(value);
  }

  public static void injectConfigurationRepository(App instance, ConfigurationRepository value) {
    instance.setConfigurationRepository(value);
  }

  public static void injectQrVehicleModule(App instance, QrVehicleHandler value) {
    instance.qrVehicleModule = value;
  }

  public static void injectQrCheckoutModule(App instance, QrCheckoutHandler value) {
    instance.qrCheckoutModule = value;
  }
}
