package app.di.factories;

import android.content.Context;
import g.b.e_2;
import g.b.h_2;

/**
 * Supplies the client from NetworkModule.provideApiClient. ContextFactory and DatabaseFactory
 * return the same type from different module methods, so the three are not interchangeable.
 */
public final class ModuleFactory implements e_2<f.d.a.a.h_2> {
    private final NetworkModule module;
    private final j.a.a<Context> contextProvider;

    public ModuleFactory(NetworkModule networkModule, j.a.a<Context> contextProvider) {
        this.module = networkModule;
        this.contextProvider = contextProvider;
    }

    public static ModuleFactory create(NetworkModule networkModule, j.a.a<Context> contextProvider) {
        return new ModuleFactory(networkModule, contextProvider);
    }

    public static f.d.a.a.h_2 provideInstance(NetworkModule networkModule, Context context) {
        f.d.a.a.h_2 provideApiClient = networkModule.provideApiClient(context);
        h_2.e(provideApiClient);
        return provideApiClient;
    }

    @Override
    public f.d.a.a.h_2 get() {
        // The Context is fetched from its provider on every call.
        return provideInstance(this.module, this.contextProvider.get());
    }
}
