/*
 * Supplies an RxSharedPreferences by giving the Android Context from contextProvider to
 * NetworkModule.provideSecondaryStore. The type is the same as PrimaryStoreFactory's, but the
 * instance comes from provideSecondaryStore instead of providePrimaryStore. The static
 * provideSecondaryStore serves callers that already hold a Context.
 */
package app.di.factories;

import android.content.Context;

public final class SecondaryStoreFactory implements dagger.internal.Factory<com.f2prateek.rx.preferences2.RxSharedPreferences> {
    private final NetworkModule module;
    private final javax.inject.Provider<Context> contextProvider;

    public SecondaryStoreFactory(NetworkModule module, javax.inject.Provider<Context> contextProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
    }

    public static SecondaryStoreFactory create(NetworkModule module, javax.inject.Provider<Context> contextProvider) {
        return new SecondaryStoreFactory(module, contextProvider);
    }

    public static com.f2prateek.rx.preferences2.RxSharedPreferences provideSecondaryStore(NetworkModule module, Context context) {
        com.f2prateek.rx.preferences2.RxSharedPreferences store = module.provideSecondaryStore(context);
        // Dagger's check throws NullPointerException if the module returned null.
        dagger.internal.Preconditions.checkNotNullFromProvides(store);
        return store;
    }

    @Override
    public com.f2prateek.rx.preferences2.RxSharedPreferences get() {
        // Each call fetches the Context and runs the module method again; this factory keeps no
        // store.
        return provideSecondaryStore(module, contextProvider.get());
    }
}
