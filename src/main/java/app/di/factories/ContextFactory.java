package app.di.factories;

import android.content.Context;
import g.b.e_2;
import g.b.h_2;

/**
 * Name aside, this supplies the client from NetworkModule.provideAlternateApiClient, not a
 * Context. It returns the same type as ModuleFactory and DatabaseFactory.
 */
public final class ContextFactory implements e_2<f.d.a.a.h_2> {
    private final NetworkModule module;
    private final j.a.a<Context> contextProvider;

    public ContextFactory(NetworkModule networkModule, j.a.a<Context> contextProvider) {
        this.module = networkModule;
        this.contextProvider = contextProvider;
    }

    public static ContextFactory create(NetworkModule networkModule, j.a.a<Context> contextProvider) {
        return new ContextFactory(networkModule, contextProvider);
    }

    public static f.d.a.a.h_2 provideInstance(NetworkModule networkModule, Context context) {
        f.d.a.a.h_2 provideAlternateApiClient = networkModule.provideAlternateApiClient(context);
        h_2.e(provideAlternateApiClient);
        return provideAlternateApiClient;
    }

    @Override
    public f.d.a.a.h_2 get() {
        return provideInstance(this.module, this.contextProvider.get());
    }
}
