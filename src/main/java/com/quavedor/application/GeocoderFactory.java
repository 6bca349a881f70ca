/*
 * Builds a Geocoder by pulling a Context from the injected provider and passing it to
 * AppModule.provideGeocoder; each get() repeats both steps and keeps nothing.
 */
package com.quavedor.application;

import android.content.Context;
import android.location.Geocoder;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GeocoderFactory implements Factory<Geocoder> {
  private final AppModule component;

  private final Provider<Context> contextProvider;

  public GeocoderFactory(AppModule component, Provider<Context> contextProvider) {
    this.component = component;
    this.contextProvider = contextProvider;
  }

  @Override
  public Geocoder get() {
    // The Context is fetched on every call, so the scoping of contextProvider decides whether the
    // same Context is reused.
    return provideGeocoder(component, contextProvider.get());
  }

  public static GeocoderFactory create(AppModule component,
      Provider<Context> contextProvider) {
    return new GeocoderFactory(component, contextProvider);
  }

  public static Geocoder provideGeocoder(AppModule instance, Context context) {
    // The module's result is returned without a null check, unlike the checkNotNullFromProvides
    // factories here.
    return instance.provideGeocoder(context);
  }
}
