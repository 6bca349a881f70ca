package app.di;

public final class CacheProvider implements g.b.e_2<DistanceUnitRepository> {

    private final j.a.a<f.d.a.a.h_2> settingsProvider;

    public CacheProvider(final j.a.a<f.d.a.a.h_2> settingsProvider) {
        this.settingsProvider = settingsProvider;
    }

    public static CacheProvider create(final j.a.a<f.d.a.a.h_2> settingsProvider) {
        return new CacheProvider(settingsProvider);
    }

    /**
     * Static so a repository can be built from settings without a provider instance.
     */
    public static DistanceUnitRepository provideCache(final f.d.a.a.h_2 settings) {
        return new DistanceUnitRepository(settings);
    }

    @Override
    public DistanceUnitRepository get() {
        // Fetches settings and builds a new repository on every call.
        return provideCache(settingsProvider.get());
    }
}
