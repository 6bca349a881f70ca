package app.di;

import android.content.Context;

/**
 * Only reachable through newBuilder().create(context), since the constructor is private.
 */
public final class CacheComponentImpl extends DistanceUnitComponent {

    private j.a.a<Context> applicationProvider;

    private j.a.a<f.d.a.a.h_2> settingsProvider;

    private j.a.a<DistanceUnitRepository> cacheProvider;

    public static DistanceUnitComponent.Factory newBuilder() {
        return new CacheComponentImpl.BuilderImpl();
    }

    /**
     * Order matters: each create call captures the field assigned on the line before it. Swapping
     * lines would hand a null provider to the next create.
     */
    @SuppressWarnings("unchecked")
    private void initCache(final Context applicationParam) {
        this.applicationProvider = g.b.f_2.a(applicationParam);
        this.settingsProvider = g.b.d.b(SettingsProvider.create(applicationProvider));
        this.cacheProvider = g.b.d.b(CacheProvider.create(settingsProvider));
    }

    private DistanceUnitDialogFragment injectInto(final DistanceUnitDialogFragment instance) {
        CacheInjector.injectCache(instance, cacheProvider.get());
        return instance;
    }

    @Override
    public DistanceUnitRepository getRepository() {
        // Uses the same provider field as inject, so both get the repository through the same
        // wrapping set up in initCache.
        return cacheProvider.get();
    }

    @Override
    public void inject(final DistanceUnitDialogFragment activity) {
        injectInto(activity);
    }

    private CacheComponentImpl(final Context applicationParam) {
        initCache(applicationParam);
    }

    private static final class BuilderImpl implements DistanceUnitComponent.Factory {

        @Override
        public DistanceUnitComponent create(final Context application) {
            g.b.h_2.a(application);
            return new CacheComponentImpl(application);
        }
    }
}
