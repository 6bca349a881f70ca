/*
 * Returns a new LocationHeaderFormatter on every get(). The core component caches one through
 * DoubleCheck and shares it.
 */
package app.core.network;

import app.network.LocationHeaderFormatter;
import dagger.internal.Factory;

public final class LocationHeaderFormatterFactory implements Factory<LocationHeaderFormatter> {
  @Override
  public LocationHeaderFormatter get() {
    return new LocationHeaderFormatter();
  }

  public static LocationHeaderFormatterFactory create() {
    return new LocationHeaderFormatterFactory();
  }
}
