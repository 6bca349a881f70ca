package app.rental2;

import com.google.gson.Gson;

import g.b.e_2;

public final class GsonAdapterFactory implements e_2<HubErrorMapper> {
  private final j.a.a<Gson> gsonProvider;

  public GsonAdapterFactory(j.a.a<Gson> gsonProvider) {
    this.gsonProvider = gsonProvider;
  }

  @Override
  public HubErrorMapper get() {
    // Every call builds a new HubErrorMapper around whatever Gson gsonProvider yields at that
    // moment.
    return newInstance(gsonProvider.get());
  }

  public static GsonAdapterFactory create(j.a.a<Gson> gsonProvider) {
    return new GsonAdapterFactory(gsonProvider);
  }

  public static HubErrorMapper newInstance(Gson gson) {
    return new HubErrorMapper(gson);
  }
}
