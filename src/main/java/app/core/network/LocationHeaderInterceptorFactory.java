/*
 * Builds a LocationHeaderInterceptor from a location provider and a header formatter, both
 * resolved only at get() time. In the core component the location provider wraps the app's
 * LocationProvider instance, and the formatter is the cached one that getAnalyticsTracker() also
 * returns.
 */
package app.core.network;

import app.network.LocationHeaderFormatter;
import app.network.LocationHeaderInterceptor;
import app.network.LocationProvider;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class LocationHeaderInterceptorFactory implements Factory<LocationHeaderInterceptor> {
  private final Provider<LocationProvider> locationProvider;

  private final Provider<LocationHeaderFormatter> formatterProvider;

  public LocationHeaderInterceptorFactory(Provider<LocationProvider> locationProvider,
      Provider<LocationHeaderFormatter> formatterProvider) {
    this.locationProvider = locationProvider;
    this.formatterProvider = formatterProvider;
  }

  @Override
  public LocationHeaderInterceptor get() {
    // Each call builds a new interceptor; the DoubleCheck wrapper in the core component keeps one.
    return new LocationHeaderInterceptor(locationProvider.get(), formatterProvider.get());
  }

  public static LocationHeaderInterceptorFactory create(Provider<LocationProvider> locationProvider,
      Provider<LocationHeaderFormatter> formatterProvider) {
    return new LocationHeaderInterceptorFactory(locationProvider, formatterProvider);
  }
}
