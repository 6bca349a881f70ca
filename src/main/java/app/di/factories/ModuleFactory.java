/*
 * Provides RxSharedPreferences from NetworkModule.provideApiClient, given a Context from
 * contextProvider. ContextFactory and DatabaseFactory build the same type from the same module
 * through its alternate and fallback methods.
 */
package app.di.factories;

import android.content.Context;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ModuleFactory implements Factory<com.f2prateek.rx.preferences2.RxSharedPreferences> {
    private final NetworkModule module;
    private final javax.inject.Provider<Context> contextProvider;

    public ModuleFactory(NetworkModule networkModule, javax.inject.Provider<Context> contextProvider) {
        this.module = networkModule;
        this.contextProvider = contextProvider;
    }

    public static ModuleFactory create(NetworkModule networkModule, javax.inject.Provider<Context> contextProvider) {
        return new ModuleFactory(networkModule, contextProvider);
    }

    /**
     * Shared by get() and direct callers, it hands the Context to the module unchanged.
     */
    public static com.f2prateek.rx.preferences2.RxSharedPreferences provideInstance(NetworkModule networkModule, Context context) {
        com.f2prateek.rx.preferences2.RxSharedPreferences provideApiClient = networkModule.provideApiClient(context);
        // A null client throws NullPointerException instead of being returned.
        Preconditions.checkNotNullFromProvides(provideApiClient);
        return provideApiClient;
    }

    @Override
    public com.f2prateek.rx.preferences2.RxSharedPreferences get() {
        // Each call reads the Context provider again and re-runs the module method.
        return provideInstance(this.module, this.contextProvider.get());
    }
}
