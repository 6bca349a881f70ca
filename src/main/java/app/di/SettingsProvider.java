/*
 * Yields the RxSharedPreferences that DistanceUnitPreferences.INSTANCE.createRxPreferences builds
 * for the Context its provider supplies; each get call builds it again, so reuse relies on the
 * component's DoubleCheck wrapper.
 */
package app.di;

import android.content.Context;

public final class SettingsProvider implements dagger.internal.Factory<com.f2prateek.rx.preferences2.RxSharedPreferences> {

    private final javax.inject.Provider<Context> contextProvider;

    public SettingsProvider(final javax.inject.Provider<Context> contextProvider) {
        this.contextProvider = contextProvider;
    }

    public static SettingsProvider create(final javax.inject.Provider<Context> contextProvider) {
        return new SettingsProvider(contextProvider);
    }

    public static com.f2prateek.rx.preferences2.RxSharedPreferences provideSettings(final Context context) {
        final com.f2prateek.rx.preferences2.RxSharedPreferences settings = DistanceUnitPreferences.INSTANCE.createRxPreferences(context);
        // A null result throws a NullPointerException here, so CacheProvider never receives a null
        // settings object from this path.
        dagger.internal.Preconditions.checkNotNullFromProvides(settings);
        return settings;
    }

    @Override
    public com.f2prateek.rx.preferences2.RxSharedPreferences get() {
        return provideSettings(contextProvider.get());
    }
}
