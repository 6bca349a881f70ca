package app.rental2;

import com.google.gson.Gson;

import g.b.e_2;

public final class GsonServiceFactory implements e_2<RentalErrorMapper> {
  private final j.a.a<Gson> gsonProvider;

  public GsonServiceFactory(j.a.a<Gson> gsonProvider) {
    this.gsonProvider = gsonProvider;
  }

  @Override
  public RentalErrorMapper get() {
    // Fetches the Gson from gsonProvider on each call and wraps it in a new RentalErrorMapper.
    return newInstance(gsonProvider.get());
  }

  public static GsonServiceFactory create(j.a.a<Gson> gsonProvider) {
    return new GsonServiceFactory(gsonProvider);
  }

  public static RentalErrorMapper newInstance(Gson gson) {
    return new RentalErrorMapper(gson);
  }
}
