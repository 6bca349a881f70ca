package app.di.factories;

import app.profile.EmailUpdateApi;
import g.b.e_2;
import g.b.h_2;
import retrofit2.Retrofit;

/**
 * Name aside, this is not a cache. It supplies EmailUpdateApi from NetworkApiModule and the
 * injected Retrofit.
 */
public final class CacheFactory implements e_2<EmailUpdateApi> {
    private final NetworkApiModule module;
    private final j.a.a<Retrofit> retrofitProvider;

    public CacheFactory(NetworkApiModule networkApiModule, j.a.a<Retrofit> retrofitProvider) {
        this.module = networkApiModule;
        this.retrofitProvider = retrofitProvider;
    }

    public static CacheFactory create(NetworkApiModule networkApiModule, j.a.a<Retrofit> retrofitProvider) {
        return new CacheFactory(networkApiModule, retrofitProvider);
    }

    public static EmailUpdateApi provideInstance(NetworkApiModule networkApiModule, Retrofit retrofit) {
        EmailUpdateApi provideEmailUpdateApi = networkApiModule.provideEmailUpdateApi(retrofit);
        h_2.e(provideEmailUpdateApi);
        return provideEmailUpdateApi;
    }

    @Override
    public EmailUpdateApi get() {
        return provideInstance(this.module, this.retrofitProvider.get());
    }
}
