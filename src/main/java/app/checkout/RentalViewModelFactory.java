/*
 * Creates IncentiveZoneProvider objects from an IncentiveZoneSelector, a SystemsRepository, a
 * HubZoneController, a CheckoutLocationProvider, a QrCheckoutHandler and a deferred
 * RentalVehicleSource. Five dependencies are resolved eagerly in get(). The RentalVehicleSource
 * provider is instead wrapped with DoubleCheck.lazy, so the source, and the ActivityController it
 * needs, is built only when the new object first asks for it.
 */
package app.checkout;

import app.systems.SystemsRepository;
import qr.checkout.QrCheckoutHandler;
import com.quavedor.feature.map.di.rental.HubZoneController;
import com.quavedor.feature.map.di.rental.IncentiveZoneSelector;
import dagger.Lazy;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class RentalViewModelFactory implements Factory<IncentiveZoneProvider> {
    private final Provider<IncentiveZoneSelector> mapStateProvider;
    private final Provider<RentalVehicleSource> controllerProvider;
    private final Provider<HubZoneController> mapOverlayProvider;
    private final Provider<CheckoutLocationProvider> pricingProvider;
    private final Provider<QrCheckoutHandler> routeProvider;
    private final Provider<SystemsRepository> selectionProvider;

    public RentalViewModelFactory(Provider<IncentiveZoneSelector> mapStateProvider, Provider<SystemsRepository> selectionProvider, Provider<HubZoneController> mapOverlayProvider, Provider<RentalVehicleSource> controllerProvider, Provider<CheckoutLocationProvider> pricingProvider, Provider<QrCheckoutHandler> routeProvider) {
        this.mapStateProvider = mapStateProvider;
        this.selectionProvider = selectionProvider;
        this.mapOverlayProvider = mapOverlayProvider;
        this.controllerProvider = controllerProvider;
        this.pricingProvider = pricingProvider;
        this.routeProvider = routeProvider;
    }

    public static RentalViewModelFactory create(Provider<IncentiveZoneSelector> mapStateProvider, Provider<SystemsRepository> selectionProvider, Provider<HubZoneController> mapOverlayProvider, Provider<RentalVehicleSource> controllerProvider, Provider<CheckoutLocationProvider> pricingProvider, Provider<QrCheckoutHandler> routeProvider) {
        return new RentalViewModelFactory(mapStateProvider, selectionProvider, mapOverlayProvider, controllerProvider, pricingProvider, routeProvider);
    }

    /**
     * Takes a Lazy rather than an instance, so callers of this static method must supply the
     * deferral themselves.
     */
    public static IncentiveZoneProvider newInstance(IncentiveZoneSelector incentiveZoneSelector, SystemsRepository systemsRepository, HubZoneController hubZoneController, Lazy<RentalVehicleSource> rentalVehicleSource, CheckoutLocationProvider checkoutLocationProvider, QrCheckoutHandler qrCheckoutHandler) {
        return new IncentiveZoneProvider(incentiveZoneSelector, systemsRepository, hubZoneController, rentalVehicleSource, checkoutLocationProvider, qrCheckoutHandler);
    }

    @Override
    public IncentiveZoneProvider get() {
        // DoubleCheck.lazy gives each IncentiveZoneProvider its own Lazy. Its first Lazy.get()
        // calls controllerProvider once, and later calls return that same object. Two
        // IncentiveZoneProviders from separate get() calls, however, each trigger their own
        // construction.
        return newInstance(this.mapStateProvider.get(), this.selectionProvider.get(), this.mapOverlayProvider.get(), DoubleCheck.lazy(this.controllerProvider), this.pricingProvider.get(), this.routeProvider.get());
    }
}
