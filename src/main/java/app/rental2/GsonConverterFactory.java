/*
 * Builds a ReserveErrorParser around a Gson instance taken from its provider. Each get call asks
 * the provider again, and newInstance returns a newly constructed parser.
 */
package app.rental2;

import com.google.gson.Gson;

import dagger.internal.Factory;

public final class GsonConverterFactory implements Factory<ReserveErrorParser> {
  private final javax.inject.Provider<Gson> gsonProvider;

  public GsonConverterFactory(javax.inject.Provider<Gson> gsonProvider) {
    this.gsonProvider = gsonProvider;
  }

  @Override
  public ReserveErrorParser get() {
    return newInstance(gsonProvider.get());
  }

  public static GsonConverterFactory create(javax.inject.Provider<Gson> gsonProvider) {
    return new GsonConverterFactory(gsonProvider);
  }

  public static ReserveErrorParser newInstance(Gson gson) {
    return new ReserveErrorParser(gson);
  }
}
