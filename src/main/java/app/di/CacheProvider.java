/*
 * Creates a DistanceUnitRepository from the RxSharedPreferences that its provider yields. get
 * builds a new repository on every call, so reuse of a single instance comes only from the
 * DoubleCheck wrapper that the component puts around this factory.
 */
package app.di;

public final class CacheProvider implements dagger.internal.Factory<DistanceUnitRepository> {

    private final javax.inject.Provider<com.f2prateek.rx.preferences2.RxSharedPreferences> settingsProvider;

    public CacheProvider(final javax.inject.Provider<com.f2prateek.rx.preferences2.RxSharedPreferences> settingsProvider) {
        this.settingsProvider = settingsProvider;
    }

    public static CacheProvider create(final javax.inject.Provider<com.f2prateek.rx.preferences2.RxSharedPreferences> settingsProvider) {
        return new CacheProvider(settingsProvider);
    }

    /**
     * Static entry point for building a repository without going through a provider.
     */
    public static DistanceUnitRepository provideCache(final com.f2prateek.rx.preferences2.RxSharedPreferences settings) {
        return new DistanceUnitRepository(settings);
    }

    @Override
    public DistanceUnitRepository get() {
        return provideCache(settingsProvider.get());
    }
}
