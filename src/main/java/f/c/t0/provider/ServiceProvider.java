/*
 * Dagger factory for VehicleDataRetrieveErrorParser with no dependencies; unlike its sibling
 * factories, its static builder is named create and takes no arguments, and get() returns a new
 * parser on each call.
 */
package f.c.t0.provider;

import dagger.internal.Factory;

public final class ServiceProvider implements Factory<VehicleDataRetrieveErrorParser> {

    private static final class InstanceHolder {
        private static final ServiceProvider INSTANCE = new ServiceProvider();
    }

    public static ServiceProvider getInstance() {
        return ServiceProvider.InstanceHolder.INSTANCE;
    }

    public static VehicleDataRetrieveErrorParser create() {
        return new VehicleDataRetrieveErrorParser();
    }

    @Override
    public VehicleDataRetrieveErrorParser get() {
        return create();
    }
}
