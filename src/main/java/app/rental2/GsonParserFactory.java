/*
 * Builds a CurrentActivityPrefsConverter from a provided Gson instance. This is the same type
 * CompositeServiceFactory takes as its second dependency. Each get builds a new converter through
 * newInstance.
 */
package app.rental2;

import com.google.gson.Gson;

import dagger.internal.Factory;

public final class GsonParserFactory implements Factory<CurrentActivityPrefsConverter> {
  private final javax.inject.Provider<Gson> gsonProvider;

  public GsonParserFactory(javax.inject.Provider<Gson> gsonProvider) {
    this.gsonProvider = gsonProvider;
  }

  @Override
  public CurrentActivityPrefsConverter get() {
    return newInstance(gsonProvider.get());
  }

  public static GsonParserFactory create(javax.inject.Provider<Gson> gsonProvider) {
    return new GsonParserFactory(gsonProvider);
  }

  public static CurrentActivityPrefsConverter newInstance(Gson gson) {
    return new CurrentActivityPrefsConverter(gson);
  }
}
