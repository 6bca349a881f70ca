/*
 * Supplies an RxSharedPreferences by giving the Android Context from contextProvider to
 * NetworkModule.providePrimaryStore. The type is the same as SecondaryStoreFactory's, but the
 * instance comes from a different module method. The static providePrimaryStore serves callers
 * that already hold a Context.
 */
package app.di.factories;

import android.content.Context;

public final class PrimaryStoreFactory implements dagger.internal.Factory<com.f2prateek.rx.preferences2.RxSharedPreferences> {
    private final NetworkModule module;
    private final javax.inject.Provider<Context> contextProvider;

    public PrimaryStoreFactory(NetworkModule module, javax.inject.Provider<Context> contextProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
    }

    public static PrimaryStoreFactory create(NetworkModule module, javax.inject.Provider<Context> contextProvider) {
        return new PrimaryStoreFactory(module, contextProvider);
    }

    public static com.f2prateek.rx.preferences2.RxSharedPreferences providePrimaryStore(NetworkModule module, Context context) {
        com.f2prateek.rx.preferences2.RxSharedPreferences store = module.providePrimaryStore(context);
        // Dagger's check throws NullPointerException when the module returns null.
        dagger.internal.Preconditions.checkNotNullFromProvides(store);
        return store;
    }

    @Override
    public com.f2prateek.rx.preferences2.RxSharedPreferences get() {
        // Each call fetches the Context and runs the module method again; this factory keeps no
        // store.
        return providePrimaryStore(module, contextProvider.get());
    }
}
