package app.rental2;

import com.google.gson.Gson;

import g.b.e_2;

public final class GsonConverterFactory implements e_2<ReserveErrorParser> {
  private final j.a.a<Gson> gsonProvider;

  public GsonConverterFactory(j.a.a<Gson> gsonProvider) {
    this.gsonProvider = gsonProvider;
  }

  @Override
  public ReserveErrorParser get() {
    // Each call constructs a new ReserveErrorParser with the Gson that gsonProvider returns at
    // that time.
    return newInstance(gsonProvider.get());
  }

  public static GsonConverterFactory create(j.a.a<Gson> gsonProvider) {
    return new GsonConverterFactory(gsonProvider);
  }

  public static ReserveErrorParser newInstance(Gson gson) {
    return new ReserveErrorParser(gson);
  }
}
