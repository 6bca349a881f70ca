/*
 * Builds a RentalErrorMapper around the Gson instance its provider returns. get re-queries the
 * provider on every call, and newInstance constructs a new mapper each time.
 */
package app.rental2;

import com.google.gson.Gson;

import dagger.internal.Factory;

public final class GsonServiceFactory implements Factory<RentalErrorMapper> {
  private final javax.inject.Provider<Gson> gsonProvider;

  public GsonServiceFactory(javax.inject.Provider<Gson> gsonProvider) {
    this.gsonProvider = gsonProvider;
  }

  @Override
  public RentalErrorMapper get() {
    return newInstance(gsonProvider.get());
  }

  public static GsonServiceFactory create(javax.inject.Provider<Gson> gsonProvider) {
    return new GsonServiceFactory(gsonProvider);
  }

  public static RentalErrorMapper newInstance(Gson gson) {
    return new RentalErrorMapper(gson);
  }
}
