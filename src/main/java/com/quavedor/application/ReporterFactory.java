/*
 * Returns the QrVehicleHandler from AppModule.provideQrVehicleModule, with no input besides the
 * module and no caching across get() calls.
 */
package com.quavedor.application;

import qr.vehicle.QrVehicleHandler;

import dagger.internal.Factory;

public final class ReporterFactory implements Factory<QrVehicleHandler> {
  private final AppModule component;

  public ReporterFactory(AppModule component) {
    this.component = component;
  }

  @Override
  public QrVehicleHandler get() {
    return provideReporter(component);
  }

  public static ReporterFactory create(AppModule component) {
    return new ReporterFactory(component);
  }

  public static QrVehicleHandler provideReporter(AppModule instance) {
    // Passed through with no null check, unlike the checkNotNullFromProvides factories.
    return instance.provideQrVehicleModule();
  }
}
