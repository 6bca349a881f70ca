/*
 * Returns the QrCheckoutHandler from AppModule.provideQrCheckoutModule; the module is the only
 * input, and get() keeps no copy between calls.
 */
package com.quavedor.application;

import qr.checkout.QrCheckoutHandler;

import dagger.internal.Factory;

public final class TrackerFactory implements Factory<QrCheckoutHandler> {
  private final AppModule component;

  public TrackerFactory(AppModule component) {
    this.component = component;
  }

  @Override
  public QrCheckoutHandler get() {
    return provideTracker(component);
  }

  public static TrackerFactory create(AppModule component) {
    return new TrackerFactory(component);
  }

  public static QrCheckoutHandler provideTracker(AppModule instance) {
    // The module's result, null included, is returned unchecked.
    return instance.provideQrCheckoutModule();
  }
}
