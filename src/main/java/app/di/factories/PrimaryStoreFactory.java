package app.di.factories;

import android.content.Context;

/**
 * Produces the same type as SecondaryStoreFactory. The two differ only by module method,
 * providePrimaryStore versus provideSecondaryStore, so keep them distinct when wiring.
 */
public final class PrimaryStoreFactory implements g.b.e_2<f.d.a.a.h_2> {
    private final NetworkModule module;
    private final j.a.a<Context> contextProvider;

    public PrimaryStoreFactory(NetworkModule module, j.a.a<Context> contextProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
    }

    public static PrimaryStoreFactory create(NetworkModule module, j.a.a<Context> contextProvider) {
        return new PrimaryStoreFactory(module, contextProvider);
    }

    public static f.d.a.a.h_2 providePrimaryStore(NetworkModule module, Context context) {
        f.d.a.a.h_2 store = module.providePrimaryStore(context);
        g.b.h_2.e(store);
        return store;
    }

    @Override
    public f.d.a.a.h_2 get() {
        return providePrimaryStore(module, contextProvider.get());
    }
}
