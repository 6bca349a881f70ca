/*
 * Creates UserGuideLauncher objects around an ActivityProvider. The launcher is one of the inputs
 * RentalPresenterFactory passes to ActivityController.
 */
package app.checkout;

import app.injection.ActivityProvider;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class RepositoryFactory implements Factory<UserGuideLauncher> {
    private final Provider<ActivityProvider> optionsProvider;

    public RepositoryFactory(Provider<ActivityProvider> optionsProvider) {
        this.optionsProvider = optionsProvider;
    }

    public static RepositoryFactory create(Provider<ActivityProvider> optionsProvider) {
        return new RepositoryFactory(optionsProvider);
    }

    public static UserGuideLauncher newInstance(ActivityProvider activityProvider) {
        return new UserGuideLauncher(activityProvider);
    }

    @Override
    public UserGuideLauncher get() {
        // The ActivityProvider is resolved only when a launcher is requested, not when this
        // factory is built.
        return newInstance(this.optionsProvider.get());
    }
}
