/*
 * Supplies a RegistrationApi to Dagger. It takes a Retrofit from the injected provider and passes
 * it to RegistrationModule.provideRegistrationApi, and a null result fails rather than being
 * injected.
 */
package app.di.register.provider;

import com.quavedor.register.core.data.RegistrationApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class ApiServiceFactory implements Factory<RegistrationApi> {
    private final Provider<Retrofit> retrofitProvider;

    public ApiServiceFactory(Provider<Retrofit> retrofitProvider) {
        this.retrofitProvider = retrofitProvider;
    }

    public static ApiServiceFactory create(Provider<Retrofit> retrofitProvider) {
        return new ApiServiceFactory(retrofitProvider);
    }

    /**
     * Usable without a factory instance. Throws NullPointerException if the module returns null.
     */
    public static RegistrationApi provideApi(Retrofit retrofit) {
        // Do NOT permit null provisions.
        return Preconditions.checkNotNullFromProvides(
            RegistrationModule.INSTANCE.provideRegistrationApi(retrofit));
    }

    @Override
    public RegistrationApi get() {
        // Each call asks the provider again and calls the module again; nothing is cached here.
        return provideApi(retrofitProvider.get());
    }
}
