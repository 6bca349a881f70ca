/*
 * Supplies the InvoiceHandler built by AppModule.providePaymentConfig; get() keeps no cache, so
 * every call asks the module again.
 */
package com.quavedor.application;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ConfigFactory implements Factory<InvoiceHandler> {
  private final AppModule component;

  public ConfigFactory(AppModule component) {
    this.component = component;
  }

  @Override
  public InvoiceHandler get() {
    return provideConfig(component);
  }

  public static ConfigFactory create(AppModule component) {
    return new ConfigFactory(component);
  }

  public static InvoiceHandler provideConfig(AppModule instance) {
    // checkNotNullFromProvides throws NullPointerException when the module returns null.
    return Preconditions.checkNotNullFromProvides(instance.providePaymentConfig());
  }
}
