/*
 * Assembles an ActivityController from fourteen collaborators: BaseConfig, RentalRepository,
 * CurrentActivityRepository, ProfileRepository, UserSessionStateRepository, LocationRepository,
 * VehicleModelRepository, ConfigurationRepository, ErrorPresenter, Analytics, ConnectivityMonitor,
 * AppReviewController, UserGuideLauncher and ActivityTransitionTracker. The constructor only
 * stores providers, and all resolution happens in get(), which pulls the fourteen instances in a
 * fixed order and hands them to newInstance. UserGuideLauncher and ActivityTransitionTracker are
 * the types that RepositoryFactory and ScreenModelFactory build. The resulting controller is the
 * input consumed by the factories for RentalVehicleSource, SoundEffectPlayer and ReservationFlow.
 */
package app.checkout;

import app.config.map.BaseConfig;
import app.rental2.RentalRepository;
import app.rental2.CurrentActivityRepository;
import app.profile.ProfileRepository;
import app.configuration.VehicleModelRepository;
import app.configuration.ConfigurationRepository;
import analytics.tracking.Analytics;
import com.quavedor.common.error.provider.ErrorPresenter;
import com.quavedor.common.ConnectivityMonitor;
import com.quavedor.appreview.AppReviewController;
import com.quavedor.location.LocationRepository;
import com.quavedor.session.UserSessionStateRepository;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class RentalPresenterFactory implements Factory<ActivityController> {
    /**
     * Field names do not track the types they hold; for example, balanceProvider supplies
     * Analytics and pricingProvider supplies ProfileRepository. When wiring or reordering, go by
     * each field's generic type rather than its name.
     */
    private final Provider<AppReviewController> appReviewProvider;
    private final Provider<Analytics> balanceProvider;
    private final Provider<ConnectivityMonitor> dispatcherProvider;
    private final Provider<ErrorPresenter> errorHandlerProvider;
    private final Provider<ConfigurationRepository> statusProvider;
    private final Provider<LocationRepository> locationProvider;
    private final Provider<ProfileRepository> pricingProvider ;
    private final Provider<UserGuideLauncher> repositoryProvider;
    private final Provider<BaseConfig> rentalDataProvider;
    private final Provider<RentalRepository> rentalStateProvider;
    private final Provider<ActivityTransitionTracker> screenModelProvider;
    private final Provider<UserSessionStateRepository> sessionProvider;
    private final Provider<CurrentActivityRepository> vehicleStatusProvider;
    private final Provider<VehicleModelRepository> zoneProvider;

    /**
     * Every parameter has a distinct generic type, so a provider placed in the wrong slot fails to
     * compile. Reordering the parameters themselves, however, changes the signature that create
     * and every caller depend on.
     */
    public RentalPresenterFactory(Provider<BaseConfig> rentalDataProvider, Provider<RentalRepository> rentalStateProvider, Provider<ErrorPresenter> errorHandlerProvider, Provider<UserSessionStateRepository> sessionProvider, Provider<UserGuideLauncher> repositoryProvider, Provider<ProfileRepository> pricingProvider, Provider<Analytics> balanceProvider, Provider<CurrentActivityRepository> vehicleStatusProvider, Provider<VehicleModelRepository> zoneProvider, Provider<LocationRepository> locationProvider, Provider<ActivityTransitionTracker> screenModelProvider, Provider<ConnectivityMonitor> dispatcherProvider, Provider<AppReviewController> appReviewProvider, Provider<ConfigurationRepository> statusProvider) {
        this.rentalDataProvider = rentalDataProvider;
        this.rentalStateProvider = rentalStateProvider;
        this.errorHandlerProvider = errorHandlerProvider;
        this.sessionProvider = sessionProvider;
        this.repositoryProvider = repositoryProvider;
        this.pricingProvider = pricingProvider;
        this.balanceProvider = balanceProvider;
        this.vehicleStatusProvider = vehicleStatusProvider;
        this.zoneProvider = zoneProvider;
        this.locationProvider = locationProvider;
        this.screenModelProvider = screenModelProvider;
        this.dispatcherProvider = dispatcherProvider;
        this.appReviewProvider = appReviewProvider;
        this.statusProvider = statusProvider;
    }

    /**
     * A static entry point that mirrors the constructor, passing the arguments through in the same
     * order.
     */
    public static RentalPresenterFactory create(Provider<BaseConfig> rentalDataProvider, Provider<RentalRepository> rentalStateProvider, Provider<ErrorPresenter> errorHandlerProvider, Provider<UserSessionStateRepository> sessionProvider, Provider<UserGuideLauncher> repositoryProvider, Provider<ProfileRepository> pricingProvider, Provider<Analytics> balanceProvider, Provider<CurrentActivityRepository> vehicleStatusProvider, Provider<VehicleModelRepository> zoneProvider, Provider<LocationRepository> locationProvider, Provider<ActivityTransitionTracker> screenModelProvider, Provider<ConnectivityMonitor> dispatcherProvider, Provider<AppReviewController> appReviewProvider, Provider<ConfigurationRepository> statusProvider) {
        return new RentalPresenterFactory(rentalDataProvider, rentalStateProvider, errorHandlerProvider, sessionProvider, repositoryProvider, pricingProvider, balanceProvider, vehicleStatusProvider, zoneProvider, locationProvider, screenModelProvider, dispatcherProvider, appReviewProvider, statusProvider);
    }

    /**
     * Lets a caller that already holds every dependency build the controller without going through
     * providers. The argument order follows ActivityController's constructor exactly.
     */
    public static ActivityController newInstance(BaseConfig baseConfig, RentalRepository rentalRepository, ErrorPresenter errorPresenter, UserSessionStateRepository userSessionStateRepository, UserGuideLauncher userGuideLauncher, ProfileRepository profileRepository, Analytics analytics, CurrentActivityRepository currentActivityRepository, VehicleModelRepository vehicleModelRepository, LocationRepository locationRepository, ActivityTransitionTracker activityTransitionTracker, ConnectivityMonitor connectivityMonitor, AppReviewController appReviewController, ConfigurationRepository configurationRepository) {
        return new ActivityController(baseConfig, rentalRepository, errorPresenter, userSessionStateRepository, userGuideLauncher, profileRepository, analytics, currentActivityRepository, vehicleModelRepository, locationRepository, activityTransitionTracker, connectivityMonitor, appReviewController, configurationRepository);
    }

    @Override
    public ActivityController get() {
        // Each provider's get() runs once per call, left to right in newInstance's parameter
        // order, and a new ActivityController is constructed every time. Callers reuse one
        // controller only if the providers, or the binding around this factory, cache instances.
        return newInstance(this.rentalDataProvider.get(), this.rentalStateProvider.get(), this.errorHandlerProvider.get(), this.sessionProvider.get(), this.repositoryProvider.get(), this.pricingProvider .get(), this.balanceProvider.get(), this.vehicleStatusProvider.get(), this.zoneProvider.get(), this.locationProvider.get(), this.screenModelProvider.get(), this.dispatcherProvider.get(), this.appReviewProvider.get(), this.statusProvider.get());
    }
}
