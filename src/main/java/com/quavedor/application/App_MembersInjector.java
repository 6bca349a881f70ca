/*
 * Static setters that each store one dependency in an App instance, for the component to call
 * while it injects the app. Most of them write an App field directly, and the two QR handlers go
 * through App's setters instead. The field writes check nothing, so whatever value is passed, null
 * included, is stored as given.
 */
package com.quavedor.application;

/**
 * Writes App's injected members; AppComponentImpl.injectApplication calls these.
 */
public final class App_MembersInjector {
  /**
   * The private constructor keeps callers from making instances, since every member is static.
   */
  private App_MembersInjector() {
  }

  public static void injectAnalytics(App instance, analytics.tracking.Analytics analytics) {
    instance.analytics = analytics;
  }

  public static void injectApplicationHook(App instance, ApplicationHook applicationHook) {
    instance.applicationHook = applicationHook;
  }

  public static void injectRxJavaErrorHandler(App instance,
      io.reactivex.functions.Consumer<Throwable> rxJavaErrorHandler) {
    instance.rxJavaErrorHandler = rxJavaErrorHandler;
  }

  public static void injectTokenRepository(App instance,
      com.quavedor.session.TokenRepository tokenRepository) {
    instance.tokenRepository = tokenRepository;
  }

  public static void injectErrorTracker(App instance,
      com.quavedor.common.error.ErrorTracker errorTracker) {
    instance.errorTracker = errorTracker;
  }

  /**
   * Unlike the direct field writes, this goes through App's setter, so whatever that setter does
   * runs during injection.
   */
  public static void injectQrVehicleModule(App instance, qr.vehicle.QrVehicleHandler qrVehicleModule) {
    instance.setQrVehicleModule(qrVehicleModule);
  }

  public static void injectQrCheckoutModule(App instance,
      qr.checkout.QrCheckoutHandler qrCheckoutModule) {
    instance.setQrCheckoutModule(qrCheckoutModule);
  }

  public static void injectUserLanguageSynchronizer(App instance,
      app.profile.AppLanguageSync userLanguageSynchronizer) {
    instance.userLanguageSynchronizer = userLanguageSynchronizer;
  }

  public static void injectNotificationTokenSyncController(App instance,
      com.quavedor.feature.notifications.NotificationTokenSyncController notificationTokenSyncController) {
    instance.notificationTokenSyncController = notificationTokenSyncController;
  }
}
