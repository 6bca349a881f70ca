/*
 * Provides RxSharedPreferences through NetworkModule.provideFallbackApiClient, given a Context
 * from contextProvider. It shares its type and module with ContextFactory and ModuleFactory and
 * differs only in the module method it calls.
 */
package app.di.factories;

import android.content.Context;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DatabaseFactory implements Factory<com.f2prateek.rx.preferences2.RxSharedPreferences> {
    private final NetworkModule module;
    private final javax.inject.Provider<Context> contextProvider;

    public DatabaseFactory(NetworkModule networkModule, javax.inject.Provider<Context> contextProvider) {
        this.module = networkModule;
        this.contextProvider = contextProvider;
    }

    public static DatabaseFactory create(NetworkModule networkModule, javax.inject.Provider<Context> contextProvider) {
        return new DatabaseFactory(networkModule, contextProvider);
    }

    /**
     * get() goes through this static path, and callers that already hold a Context can call it
     * directly.
     */
    public static com.f2prateek.rx.preferences2.RxSharedPreferences provideInstance(NetworkModule networkModule, Context context) {
        com.f2prateek.rx.preferences2.RxSharedPreferences provideFallbackApiClient = networkModule.provideFallbackApiClient(context);
        // A null from provideFallbackApiClient ends in NullPointerException instead of being
        // returned.
        Preconditions.checkNotNullFromProvides(provideFallbackApiClient);
        return provideFallbackApiClient;
    }

    @Override
    public com.f2prateek.rx.preferences2.RxSharedPreferences get() {
        // Each call builds anew through the module, since nothing is cached here.
        return provideInstance(this.module, this.contextProvider.get());
    }
}
