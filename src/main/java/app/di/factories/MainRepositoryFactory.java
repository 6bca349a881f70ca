package app.di.factories;

import app.rental2.HubErrorMapper;
import app.rental2.PauseRentalErrorParser;
import app.rental2.RentalErrorMapper;
import app.rental2.RentalRepository;
import app.rental2.ReserveErrorParser;
import app.rental2.ResumeRentalErrorParser;
import app.network.LocationHeaderFormatter;

/**
 * Builds a RentalRepository from the module plus seven providers. It keeps no built instance, so
 * each get() returns whatever the module produces from freshly fetched provider values.
 */
public final class MainRepositoryFactory implements g.b.e_2<RentalRepository> {
    private final AppModule module;
    private final j.a.a<retrofit2.t> retrofitProvider;
    private final j.a.a<ReserveErrorParser> sourceProvider;
    private final j.a.a<RentalErrorMapper> cacheProvider;
    private final j.a.a<PauseRentalErrorParser> dataSourceProvider;
    private final j.a.a<ResumeRentalErrorParser> storeProvider;
    private final j.a.a<HubErrorMapper> helperProvider;
    private final j.a.a<LocationHeaderFormatter> clientProvider;

    public MainRepositoryFactory(AppModule module, j.a.a<retrofit2.t> retrofitProvider, j.a.a<ReserveErrorParser> sourceProvider, j.a.a<RentalErrorMapper> cacheProvider, j.a.a<PauseRentalErrorParser> dataSourceProvider, j.a.a<ResumeRentalErrorParser> storeProvider, j.a.a<HubErrorMapper> helperProvider, j.a.a<LocationHeaderFormatter> clientProvider) {
        this.module = module;
        this.retrofitProvider = retrofitProvider;
        this.sourceProvider = sourceProvider;
        this.cacheProvider = cacheProvider;
        this.dataSourceProvider = dataSourceProvider;
        this.storeProvider = storeProvider;
        this.helperProvider = helperProvider;
        this.clientProvider = clientProvider;
    }

    public static MainRepositoryFactory create(AppModule module, j.a.a<retrofit2.t> retrofitProvider, j.a.a<ReserveErrorParser> sourceProvider, j.a.a<RentalErrorMapper> cacheProvider, j.a.a<PauseRentalErrorParser> dataSourceProvider, j.a.a<ResumeRentalErrorParser> storeProvider, j.a.a<HubErrorMapper> helperProvider, j.a.a<LocationHeaderFormatter> clientProvider) {
        return new MainRepositoryFactory(module, retrofitProvider, sourceProvider, cacheProvider, dataSourceProvider, storeProvider, helperProvider, clientProvider);
    }

    /**
     * The static form lets callers pass already-resolved dependencies without a factory instance.
     * Arguments pass straight through in this order, so they must stay aligned with
     * provideRentalRepository's parameters.
     */
    public static RentalRepository provideRepository(AppModule module, retrofit2.t retrofit, ReserveErrorParser source, RentalErrorMapper cache, PauseRentalErrorParser dataSource, ResumeRentalErrorParser store, HubErrorMapper helper, LocationHeaderFormatter client) {
        RentalRepository repository = module.provideRentalRepository(retrofit, source, cache, dataSource, store, helper, client);
        g.b.h_2.e(repository);
        return repository;
    }

    @Override
    public RentalRepository get() {
        // Every provider is queried on each call, in field order. Field names do not follow the
        // types they carry, so match them by type.
        return provideRepository(module, retrofitProvider.get(), sourceProvider.get(), cacheProvider.get(), dataSourceProvider.get(), storeProvider.get(), helperProvider.get(), clientProvider.get());
    }
}
