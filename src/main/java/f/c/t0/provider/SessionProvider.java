/*
 * Dagger factory for VehicleRepository: each get() resolves a VehiclesApi and a
 * VehicleDataRetrieveErrorParser and passes them to newInstance, which constructs a new
 * repository.
 */
package f.c.t0.provider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SessionProvider implements Factory<VehicleRepository> {

    private final Provider<VehiclesApi> vehiclesApiProvider;

    /**
     * ServiceProvider in this package is a Factory of this parser type, and its get() builds a new
     * parser on each call.
     */
    private final Provider<VehicleDataRetrieveErrorParser> errorParserProvider;

    public SessionProvider(Provider<VehiclesApi> vehiclesApiProvider,
            Provider<VehicleDataRetrieveErrorParser> errorParserProvider) {
        this.vehiclesApiProvider = vehiclesApiProvider;
        this.errorParserProvider = errorParserProvider;
    }

    public static SessionProvider create(Provider<VehiclesApi> vehiclesApiProvider,
            Provider<VehicleDataRetrieveErrorParser> errorParserProvider) {
        return new SessionProvider(vehiclesApiProvider, errorParserProvider);
    }

    /**
     * Static, so the repository can be built from resolved values without Providers; the argument
     * order follows the VehicleRepository constructor.
     */
    public static VehicleRepository newInstance(VehiclesApi vehiclesApi,
            VehicleDataRetrieveErrorParser vehicleDataRetrieveErrorParser) {
        return new VehicleRepository(vehiclesApi, vehicleDataRetrieveErrorParser);
    }

    @Override
    public VehicleRepository get() {
        return newInstance(vehiclesApiProvider.get(), errorParserProvider.get());
    }
}
