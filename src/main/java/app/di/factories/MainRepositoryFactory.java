/*
 * Builds a RentalRepository from a Retrofit and six error-handling and formatting collaborators,
 * each drawn from its own provider and passed to NetworkApiModule.provideRentalRepository. get
 * resolves every provider and then delegates to the static provideRepository, which a component
 * can also call directly with values it already holds. The module's result is null-checked before
 * it is returned, and nothing is cached between calls.
 */
package app.di.factories;

import app.rental2.HubErrorMapper;
import app.rental2.PauseRentalErrorParser;
import app.rental2.RentalErrorMapper;
import app.rental2.RentalRepository;
import app.rental2.ReserveErrorParser;
import app.rental2.ResumeRentalErrorParser;
import app.network.LocationHeaderFormatter;

public final class MainRepositoryFactory implements dagger.internal.Factory<RentalRepository> {
    private final NetworkApiModule module;
    private final javax.inject.Provider<retrofit2.Retrofit> retrofitProvider;
    /**
     * The provider field names do not follow their types: this field supplies the
     * ReserveErrorParser, cacheProvider the RentalErrorMapper, dataSourceProvider the
     * PauseRentalErrorParser, storeProvider the ResumeRentalErrorParser, helperProvider the
     * HubErrorMapper and clientProvider the LocationHeaderFormatter.
     */
    private final javax.inject.Provider<ReserveErrorParser> sourceProvider;
    private final javax.inject.Provider<RentalErrorMapper> cacheProvider;
    private final javax.inject.Provider<PauseRentalErrorParser> dataSourceProvider;
    private final javax.inject.Provider<ResumeRentalErrorParser> storeProvider;
    private final javax.inject.Provider<HubErrorMapper> helperProvider;
    private final javax.inject.Provider<LocationHeaderFormatter> clientProvider;

    /**
     * The parameter order here, in create and in provideRepository must stay the same, because the
     * values are passed on by position.
     */
    public MainRepositoryFactory(NetworkApiModule module, javax.inject.Provider<retrofit2.Retrofit> retrofitProvider, javax.inject.Provider<ReserveErrorParser> sourceProvider, javax.inject.Provider<RentalErrorMapper> cacheProvider, javax.inject.Provider<PauseRentalErrorParser> dataSourceProvider, javax.inject.Provider<ResumeRentalErrorParser> storeProvider, javax.inject.Provider<HubErrorMapper> helperProvider, javax.inject.Provider<LocationHeaderFormatter> clientProvider) {
        this.module = module;
        this.retrofitProvider = retrofitProvider;
        this.sourceProvider = sourceProvider;
        this.cacheProvider = cacheProvider;
        this.dataSourceProvider = dataSourceProvider;
        this.storeProvider = storeProvider;
        this.helperProvider = helperProvider;
        this.clientProvider = clientProvider;
    }

    public static MainRepositoryFactory create(NetworkApiModule module, javax.inject.Provider<retrofit2.Retrofit> retrofitProvider, javax.inject.Provider<ReserveErrorParser> sourceProvider, javax.inject.Provider<RentalErrorMapper> cacheProvider, javax.inject.Provider<PauseRentalErrorParser> dataSourceProvider, javax.inject.Provider<ResumeRentalErrorParser> storeProvider, javax.inject.Provider<HubErrorMapper> helperProvider, javax.inject.Provider<LocationHeaderFormatter> clientProvider) {
        return new MainRepositoryFactory(module, retrofitProvider, sourceProvider, cacheProvider, dataSourceProvider, storeProvider, helperProvider, clientProvider);
    }

    public static RentalRepository provideRepository(NetworkApiModule module, retrofit2.Retrofit retrofit, ReserveErrorParser source, RentalErrorMapper cache, PauseRentalErrorParser dataSource, ResumeRentalErrorParser store, HubErrorMapper helper, LocationHeaderFormatter client) {
        // The arguments follow the parameter order of provideRentalRepository, so a reordering
        // there must be copied here and in get.
        RentalRepository repository = module.provideRentalRepository(retrofit, source, cache, dataSource, store, helper, client);
        // Throws NullPointerException if the module returned null, so a missing repository fails
        // at injection time.
        dagger.internal.Preconditions.checkNotNullFromProvides(repository);
        return repository;
    }

    @Override
    public RentalRepository get() {
        // The providers are resolved left to right before the call, and all of them are resolved
        // again on every get.
        return provideRepository(module, retrofitProvider.get(), sourceProvider.get(), cacheProvider.get(), dataSourceProvider.get(), storeProvider.get(), helperProvider.get(), clientProvider.get());
    }
}
