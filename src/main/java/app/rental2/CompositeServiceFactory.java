/*
 * Builds a CurrentActivityRepository from an RxSharedPreferences instance and a
 * CurrentActivityPrefsConverter. get pulls the preferences first, then the converter, and passes
 * both to newInstance, which makes a new repository each time. The providers are stored untouched
 * by the constructor and create, so any failure to supply a dependency shows up only when get
 * runs.
 */
package app.rental2;

import com.f2prateek.rx.preferences2.RxSharedPreferences;

import dagger.internal.Factory;

public final class CompositeServiceFactory implements Factory<CurrentActivityRepository> {
  /**
   * Supplies the shared preferences, the repository's first argument.
   */
  private final javax.inject.Provider<RxSharedPreferences> apiProvider;

  /**
   * Supplies the converter, the repository's second argument.
   */
  private final javax.inject.Provider<CurrentActivityPrefsConverter> parserProvider;

  public CompositeServiceFactory(javax.inject.Provider<RxSharedPreferences> apiProvider,
      javax.inject.Provider<CurrentActivityPrefsConverter> parserProvider) {
    this.apiProvider = apiProvider;
    this.parserProvider = parserProvider;
  }

  @Override
  public CurrentActivityRepository get() {
    return newInstance(apiProvider.get(), parserProvider.get());
  }

  public static CompositeServiceFactory create(javax.inject.Provider<RxSharedPreferences> apiProvider,
      javax.inject.Provider<CurrentActivityPrefsConverter> parserProvider) {
    return new CompositeServiceFactory(apiProvider, parserProvider);
  }

  public static CurrentActivityRepository newInstance(RxSharedPreferences api,
      CurrentActivityPrefsConverter parser) {
    return new CurrentActivityRepository(api, parser);
  }
}
