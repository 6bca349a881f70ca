/*
 * Creates SoundEffectPlayer objects bound to an Android Context and an ActivityController, both
 * taken from providers when get() runs.
 */
package app.checkout;

import android.content.Context;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class RentalEventsFactory implements Factory<SoundEffectPlayer> {
    private final Provider<Context> contextProvider;
    private final Provider<ActivityController> stateProvider;

    public RentalEventsFactory(Provider<Context> contextProvider, Provider<ActivityController> stateProvider) {
        this.contextProvider = contextProvider;
        this.stateProvider = stateProvider;
    }

    public static RentalEventsFactory create(Provider<Context> contextProvider, Provider<ActivityController> stateProvider) {
        return new RentalEventsFactory(contextProvider, stateProvider);
    }

    public static SoundEffectPlayer newInstance(Context context, ActivityController activityController) {
        return new SoundEffectPlayer(context, activityController);
    }

    @Override
    public SoundEffectPlayer get() {
        // The context is resolved before the controller. Each call builds a separate player, so
        // whether players share one controller depends entirely on what the controller provider
        // returns.
        return newInstance(this.contextProvider.get(), this.stateProvider.get());
    }
}
