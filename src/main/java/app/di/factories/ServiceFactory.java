package app.di.factories;

import app.profile.EmailConfirmationApi;
import g.b.e_2;
import g.b.h_2;
import retrofit2.Retrofit;

/**
 * Supplies EmailConfirmationApi, built by NetworkApiModule from the injected Retrofit.
 */
public final class ServiceFactory implements e_2<EmailConfirmationApi> {
    private final NetworkApiModule module;
    private final j.a.a<Retrofit> retrofitProvider;

    public ServiceFactory(NetworkApiModule networkApiModule, j.a.a<Retrofit> retrofitProvider) {
        this.module = networkApiModule;
        this.retrofitProvider = retrofitProvider;
    }

    public static ServiceFactory create(NetworkApiModule networkApiModule, j.a.a<Retrofit> retrofitProvider) {
        return new ServiceFactory(networkApiModule, retrofitProvider);
    }

    public static EmailConfirmationApi provideInstance(NetworkApiModule networkApiModule, Retrofit retrofit) {
        EmailConfirmationApi provideEmailConfirmationApi = networkApiModule.provideEmailConfirmationApi(retrofit);
        h_2.e(provideEmailConfirmationApi);
        return provideEmailConfirmationApi;
    }

    @Override
    public EmailConfirmationApi get() {
        // Retrofit is fetched from its provider on every call. Only the module instance is held
        // and reused.
        return provideInstance(this.module, this.retrofitProvider.get());
    }
}
