/*
 * Produces PasswordResetApi instances for injection by handing the Retrofit from retrofitProvider
 * to NetworkApiModule.providePasswordResetApi. create() and the constructor build the same
 * factory.
 */
package app.di.factories;

import app.password.reset.PasswordResetApi;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import retrofit2.Retrofit;

public final class ApiFactory implements Factory<PasswordResetApi> {
    private final NetworkApiModule module;
    private final javax.inject.Provider<Retrofit> retrofitProvider;

    public ApiFactory(NetworkApiModule networkApiModule, javax.inject.Provider<Retrofit> retrofitProvider) {
        this.module = networkApiModule;
        this.retrofitProvider = retrofitProvider;
    }

    public static ApiFactory create(NetworkApiModule networkApiModule, javax.inject.Provider<Retrofit> retrofitProvider) {
        return new ApiFactory(networkApiModule, retrofitProvider);
    }

    /**
     * Holds the real work of get() and can be called directly when a Retrofit is already at hand.
     */
    public static PasswordResetApi provideInstance(NetworkApiModule networkApiModule, Retrofit retrofit) {
        PasswordResetApi providePasswordResetApi = networkApiModule.providePasswordResetApi(retrofit);
        // Stops a null module result with NullPointerException, so this path never hands out a
        // null PasswordResetApi.
        Preconditions.checkNotNullFromProvides(providePasswordResetApi);
        return providePasswordResetApi;
    }

    @Override
    public PasswordResetApi get() {
        // Nothing is cached: the provider and the module are both consulted on every call.
        return provideInstance(this.module, this.retrofitProvider.get());
    }
}
