/*
 * Provides RxSharedPreferences built from an Android Context by
 * NetworkModule.provideAlternateApiClient. DatabaseFactory and ModuleFactory produce the same type
 * from the same module through provideFallbackApiClient and provideApiClient. Which factory is
 * wired in therefore decides which module method runs.
 */
package app.di.factories;

import android.content.Context;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ContextFactory implements Factory<com.f2prateek.rx.preferences2.RxSharedPreferences> {
    private final NetworkModule module;
    private final javax.inject.Provider<Context> contextProvider;

    public ContextFactory(NetworkModule networkModule, javax.inject.Provider<Context> contextProvider) {
        this.module = networkModule;
        this.contextProvider = contextProvider;
    }

    public static ContextFactory create(NetworkModule networkModule, javax.inject.Provider<Context> contextProvider) {
        return new ContextFactory(networkModule, contextProvider);
    }

    /**
     * Passes the Context straight to the module and returns what it built, after the null check
     * below.
     */
    public static com.f2prateek.rx.preferences2.RxSharedPreferences provideInstance(NetworkModule networkModule, Context context) {
        com.f2prateek.rx.preferences2.RxSharedPreferences provideAlternateApiClient = networkModule.provideAlternateApiClient(context);
        // A null result ends in NullPointerException.
        Preconditions.checkNotNullFromProvides(provideAlternateApiClient);
        return provideAlternateApiClient;
    }

    @Override
    public com.f2prateek.rx.preferences2.RxSharedPreferences get() {
        // contextProvider is read on every call, and this class keeps no instance between calls.
        return provideInstance(this.module, this.contextProvider.get());
    }
}
