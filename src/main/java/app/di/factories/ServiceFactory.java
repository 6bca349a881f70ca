package app.di.factories;

import app.profile.EmailConfirmationApi;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import retrofit2.Retrofit;

/**
 * Produces EmailConfirmationApi for injection: the Retrofit from retrofitProvider is handed to
 * NetworkApiModule.provideEmailConfirmationApi, and get() returns the result once it has been
 * checked for null.
 */
public final class ServiceFactory implements Factory<EmailConfirmationApi> {
    private final NetworkApiModule module;
    private final javax.inject.Provider<Retrofit> retrofitProvider;

    public ServiceFactory(NetworkApiModule networkApiModule, javax.inject.Provider<Retrofit> retrofitProvider) {
        this.module = networkApiModule;
        this.retrofitProvider = retrofitProvider;
    }

    public static ServiceFactory create(NetworkApiModule networkApiModule, javax.inject.Provider<Retrofit> retrofitProvider) {
        return new ServiceFactory(networkApiModule, retrofitProvider);
    }

    /**
     * get() delegates here, and it can also be called directly with an explicit module and
     * Retrofit.
     */
    public static EmailConfirmationApi provideInstance(NetworkApiModule networkApiModule, Retrofit retrofit) {
        EmailConfirmationApi provideEmailConfirmationApi = networkApiModule.provideEmailConfirmationApi(retrofit);
        // A null from provideEmailConfirmationApi throws NullPointerException rather than being
        // injected.
        Preconditions.checkNotNullFromProvides(provideEmailConfirmationApi);
        return provideEmailConfirmationApi;
    }

    @Override
    public EmailConfirmationApi get() {
        // Both the provider and the module are consulted again on each call, since the factory
        // keeps no instance.
        return provideInstance(this.module, this.retrofitProvider.get());
    }
}
