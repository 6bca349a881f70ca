/*
 * Builds a small dependency graph from an application Context and hands out one
 * DistanceUnitRepository per component. The Context feeds a provider of RxSharedPreferences, and
 * that provider feeds a repository provider; both are wrapped in DoubleCheck, so each object is
 * created on first use and then reused.
 */
package app.di;

import android.content.Context;

public final class CacheComponentImpl extends DistanceUnitComponent {

    private javax.inject.Provider<Context> applicationProvider;

    private javax.inject.Provider<com.f2prateek.rx.preferences2.RxSharedPreferences> settingsProvider;

    private javax.inject.Provider<DistanceUnitRepository> cacheProvider;

    public static DistanceUnitComponent.Factory newBuilder() {
        return new CacheComponentImpl.BuilderImpl();
    }

    @SuppressWarnings("unchecked")
    private void initCache(final Context applicationParam) {
        this.applicationProvider = dagger.internal.InstanceFactory.create(applicationParam);
        // Order matters: each provider is built from the field assigned on the line above, so
        // swapping these lines would pass a still-null provider along.
        this.settingsProvider = dagger.internal.DoubleCheck.provider(SettingsProvider.create(applicationProvider));
        this.cacheProvider = dagger.internal.DoubleCheck.provider(CacheProvider.create(settingsProvider));
    }

    private DistanceUnitDialogFragment injectInto(final DistanceUnitDialogFragment instance) {
        CacheInjector.injectCache(instance, cacheProvider.get());
        return instance;
    }

    @Override
    public DistanceUnitRepository getRepository() {
        return cacheProvider.get();
    }

    @Override
    public void inject(final DistanceUnitDialogFragment activity) {
        // inject and getRepository read the same cached provider, so the fragment receives the
        // very instance that getRepository returns.
        injectInto(activity);
    }

    private CacheComponentImpl(final Context applicationParam) {
        initCache(applicationParam);
    }

    private static final class BuilderImpl implements DistanceUnitComponent.Factory {

        @Override
        public DistanceUnitComponent create(final Context application) {
            // A null Context fails here with a NullPointerException instead of surfacing later
            // inside a provider.
            dagger.internal.Preconditions.checkNotNull(application);
            return new CacheComponentImpl(application);
        }
    }
}
