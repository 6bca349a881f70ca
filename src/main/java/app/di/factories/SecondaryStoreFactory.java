package app.di.factories;

import android.content.Context;

/**
 * Counterpart of PrimaryStoreFactory with the same produced type; only provideSecondaryStore
 * separates them. The Context is fetched from its provider on every get().
 */
public final class SecondaryStoreFactory implements g.b.e_2<f.d.a.a.h_2> {
    private final NetworkModule module;
    private final j.a.a<Context> contextProvider;

    public SecondaryStoreFactory(NetworkModule module, j.a.a<Context> contextProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
    }

    public static SecondaryStoreFactory create(NetworkModule module, j.a.a<Context> contextProvider) {
        return new SecondaryStoreFactory(module, contextProvider);
    }

    public static f.d.a.a.h_2 provideSecondaryStore(NetworkModule module, Context context) {
        f.d.a.a.h_2 store = module.provideSecondaryStore(context);
        g.b.h_2.e(store);
        return store;
    }

    @Override
    public f.d.a.a.h_2 get() {
        return provideSecondaryStore(module, contextProvider.get());
    }
}
