/*
 * Creates ActivityTransitionTracker objects from a BaseConfig, the same configuration type that
 * RentalPresenterFactory also hands to ActivityController alongside the tracker.
 */
package app.checkout;

import app.config.map.BaseConfig;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class ScreenModelFactory implements Factory<ActivityTransitionTracker> {
    private final Provider<BaseConfig> rentalDataProvider;

    public ScreenModelFactory(Provider<BaseConfig> rentalDataProvider) {
        this.rentalDataProvider = rentalDataProvider;
    }

    public static ScreenModelFactory create(Provider<BaseConfig> rentalDataProvider) {
        return new ScreenModelFactory(rentalDataProvider);
    }

    public static ActivityTransitionTracker newInstance(BaseConfig baseConfig) {
        return new ActivityTransitionTracker(baseConfig);
    }

    @Override
    public ActivityTransitionTracker get() {
        // Every call builds a new tracker, using whatever config its provider returns at that
        // moment.
        return newInstance(this.rentalDataProvider.get());
    }
}
