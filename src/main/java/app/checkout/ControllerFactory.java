/*
 * Builds a RentalVehicleSource around an ActivityController. Each call to get() asks the stored
 * provider for a controller and passes it to newInstance, so every source receives whatever
 * instance that provider returns.
 */
package app.checkout;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class ControllerFactory implements Factory<RentalVehicleSource> {
    private final Provider<ActivityController> presenterProvider;

    public ControllerFactory(Provider<ActivityController> presenterProvider) {
        this.presenterProvider = presenterProvider;
    }

    public static ControllerFactory create(Provider<ActivityController> presenterProvider) {
        return new ControllerFactory(presenterProvider);
    }

    /**
     * Lets code that already holds a controller build a source without a provider.
     */
    public static RentalVehicleSource newInstance(ActivityController activityController) {
        return new RentalVehicleSource(activityController);
    }

    @Override
    public RentalVehicleSource get() {
        return newInstance(this.presenterProvider.get());
    }
}
