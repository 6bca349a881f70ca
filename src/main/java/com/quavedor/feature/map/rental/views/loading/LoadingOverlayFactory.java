/*
 * Supplies LoadingPresenter instances, each built from a single ActivityController. get() resolves
 * the stored provider anew each time and hands the controller to newInstance, so no presenter is
 * reused between calls.
 */
package com.quavedor.feature.map.rental.views.loading;

import app.checkout.ActivityController;

public final class LoadingOverlayFactory implements dagger.internal.Factory<LoadingPresenter>
{

    private final javax.inject.Provider<ActivityController> rentalServiceProvider;

    public LoadingOverlayFactory(javax.inject.Provider<ActivityController> rentalServiceProvider) {
        this.rentalServiceProvider = rentalServiceProvider;
    }

    public static LoadingOverlayFactory create(javax.inject.Provider<ActivityController> rentalServiceProvider) {
        return new LoadingOverlayFactory(rentalServiceProvider);
    }

    /**
     * Static, so a caller that already has a controller can build a presenter without a provider.
     */
    public static LoadingPresenter newInstance(ActivityController activityController) {
        return new LoadingPresenter(activityController);
    }

    @Override
    public LoadingPresenter get() {
        return newInstance(rentalServiceProvider.get());
    }
}
