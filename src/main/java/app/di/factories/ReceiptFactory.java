/*
 * Yields IncentivesApi objects: get() feeds the Retrofit from retrofitProvider into
 * NetworkApiModule.provideIncentiveApi and returns what it builds.
 */
package app.di.factories;

import app.incentives.IncentivesApi;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import retrofit2.Retrofit;

public final class ReceiptFactory implements Factory<IncentivesApi> {
    private final NetworkApiModule module;
    private final javax.inject.Provider<Retrofit> retrofitProvider;

    public ReceiptFactory(NetworkApiModule networkApiModule, javax.inject.Provider<Retrofit> retrofitProvider) {
        this.module = networkApiModule;
        this.retrofitProvider = retrofitProvider;
    }

    public static ReceiptFactory create(NetworkApiModule networkApiModule, javax.inject.Provider<Retrofit> retrofitProvider) {
        return new ReceiptFactory(networkApiModule, retrofitProvider);
    }

    /**
     * How the API is created from Retrofit is left entirely to the module.
     */
    public static IncentivesApi provideInstance(NetworkApiModule networkApiModule, Retrofit retrofit) {
        IncentivesApi provideIncentiveApi = networkApiModule.provideIncentiveApi(retrofit);
        // Throws NullPointerException when provideIncentiveApi returns null.
        Preconditions.checkNotNullFromProvides(provideIncentiveApi);
        return provideIncentiveApi;
    }

    @Override
    public IncentivesApi get() {
        // Fetches Retrofit and calls the module on each request, with no caching in this class.
        return provideInstance(this.module, this.retrofitProvider.get());
    }
}
