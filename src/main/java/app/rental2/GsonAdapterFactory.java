/*
 * Builds a HubErrorMapper around the Gson instance its provider returns. get fetches Gson anew on
 * each call and passes it to newInstance, which constructs a fresh mapper every time.
 */
package app.rental2;

import com.google.gson.Gson;

import dagger.internal.Factory;

public final class GsonAdapterFactory implements Factory<HubErrorMapper> {
  private final javax.inject.Provider<Gson> gsonProvider;

  public GsonAdapterFactory(javax.inject.Provider<Gson> gsonProvider) {
    this.gsonProvider = gsonProvider;
  }

  @Override
  public HubErrorMapper get() {
    return newInstance(gsonProvider.get());
  }

  public static GsonAdapterFactory create(javax.inject.Provider<Gson> gsonProvider) {
    return new GsonAdapterFactory(gsonProvider);
  }

  public static HubErrorMapper newInstance(Gson gson) {
    return new HubErrorMapper(gson);
  }
}
