package app.di.factories;

import app.password.update.PasswordUpdateApi;
import g.b.e_2;
import g.b.h_2;
import retrofit2.Retrofit;

/**
 * Name aside, this supplies PasswordUpdateApi via NetworkApiModule.providePasswordApi. It has
 * nothing to do with payments.
 */
public final class PaymentFactory implements e_2<PasswordUpdateApi> {
    private final NetworkApiModule module;
    private final j.a.a<Retrofit> retrofitProvider;

    public PaymentFactory(NetworkApiModule networkApiModule, j.a.a<Retrofit> retrofitProvider) {
        this.module = networkApiModule;
        this.retrofitProvider = retrofitProvider;
    }

    public static PaymentFactory create(NetworkApiModule networkApiModule, j.a.a<Retrofit> retrofitProvider) {
        return new PaymentFactory(networkApiModule, retrofitProvider);
    }

    public static PasswordUpdateApi provideInstance(NetworkApiModule networkApiModule, Retrofit retrofit) {
        PasswordUpdateApi providePasswordApi = networkApiModule.providePasswordApi(retrofit);
        h_2.e(providePasswordApi);
        return providePasswordApi;
    }

    @Override
    public PasswordUpdateApi get() {
        return provideInstance(this.module, this.retrofitProvider.get());
    }
}
