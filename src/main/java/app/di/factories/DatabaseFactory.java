package app.di.factories;

import android.content.Context;
import g.b.e_2;
import g.b.h_2;

/**
 * Name aside, this supplies the client from NetworkModule.provideFallbackApiClient. No database is
 * involved here.
 */
public final class DatabaseFactory implements e_2<f.d.a.a.h_2> {
    private final NetworkModule module;
    private final j.a.a<Context> contextProvider;

    public DatabaseFactory(NetworkModule networkModule, j.a.a<Context> contextProvider) {
        this.module = networkModule;
        this.contextProvider = contextProvider;
    }

    public static DatabaseFactory create(NetworkModule networkModule, j.a.a<Context> contextProvider) {
        return new DatabaseFactory(networkModule, contextProvider);
    }

    public static f.d.a.a.h_2 provideInstance(NetworkModule networkModule, Context context) {
        f.d.a.a.h_2 provideFallbackApiClient = networkModule.provideFallbackApiClient(context);
        h_2.e(provideFallbackApiClient);
        return provideFallbackApiClient;
    }

    @Override
    public f.d.a.a.h_2 get() {
        return provideInstance(this.module, this.contextProvider.get());
    }
}
