package app.rental2;

import com.google.gson.Gson;

import g.b.e_2;

public final class GsonParserFactory implements e_2<CurrentActivityPrefsConverter> {
  private final j.a.a<Gson> gsonProvider;

  public GsonParserFactory(j.a.a<Gson> gsonProvider) {
    this.gsonProvider = gsonProvider;
  }

  @Override
  public CurrentActivityPrefsConverter get() {
    // Builds a new CurrentActivityPrefsConverter around the Gson from gsonProvider; no converter
    // is cached or shared here.
    return newInstance(gsonProvider.get());
  }

  public static GsonParserFactory create(j.a.a<Gson> gsonProvider) {
    return new GsonParserFactory(gsonProvider);
  }

  public static CurrentActivityPrefsConverter newInstance(Gson gson) {
    return new CurrentActivityPrefsConverter(gson);
  }
}
