package app.di.factories;

import app.password.reset.PasswordResetApi;
import g.b.e_2;
import g.b.h_2;
import retrofit2.Retrofit;

/**
 * Supplies PasswordResetApi. This is a different type from PasswordUpdateApi, which PaymentFactory
 * builds.
 */
public final class ApiFactory implements e_2<PasswordResetApi> {
    private final NetworkApiModule module;
    private final j.a.a<Retrofit> retrofitProvider;

    public ApiFactory(NetworkApiModule networkApiModule, j.a.a<Retrofit> retrofitProvider) {
        this.module = networkApiModule;
        this.retrofitProvider = retrofitProvider;
    }

    public static ApiFactory create(NetworkApiModule networkApiModule, j.a.a<Retrofit> retrofitProvider) {
        return new ApiFactory(networkApiModule, retrofitProvider);
    }

    public static PasswordResetApi provideInstance(NetworkApiModule networkApiModule, Retrofit retrofit) {
        PasswordResetApi providePasswordResetApi = networkApiModule.providePasswordResetApi(retrofit);
        h_2.e(providePasswordResetApi);
        return providePasswordResetApi;
    }

    @Override
    public PasswordResetApi get() {
        return provideInstance(this.module, this.retrofitProvider.get());
    }
}
