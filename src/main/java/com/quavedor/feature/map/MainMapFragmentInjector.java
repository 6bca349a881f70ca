/*
 * Static setters that fill an existing MainMapFragment's dependencies. Most write fields directly,
 * while the two QR handlers go through the fragment's setRentalQrAction() and setQrScanAction()
 * methods. The presenter and the route layers arrive as Lazy wrappers, so neither is built until
 * the fragment first asks for it.
 */
package com.quavedor.feature.map;

import app.config.map.BaseConfig;
import app.config.map.MapboxSetup;
import qr.checkout.QrCheckoutHandler;
import qr.vehicle.QrVehicleHandler;
import com.quavedor.feature.map.annotations.RouteLineLayers;
import dagger.Lazy;

public final class MainMapFragmentInjector {
  public static void setEventBus(MainMapFragment instance, BaseConfig flavorConfig) {
    instance.flavorConfig = flavorConfig;
  }

  public static void setPresenterProvider(MainMapFragment instance,
      Lazy<MainMapPresenter> mainMapFragmentPresenterProvider) {
    // Keeps the Lazy, not a presenter, so presenter construction waits for the fragment's first
    // get().
    instance.mainMapFragmentPresenter = mainMapFragmentPresenterProvider;
  }

  public static void setViewState(MainMapFragment instance, BooleanStateStore mapVisibilityRepository) {
    instance.mapVisibilityRepository = mapVisibilityRepository;
  }

  public static void setMapLoader(MainMapFragment instance, MapboxSetup mapboxSetup) {
    instance.mapboxSetup = mapboxSetup;
  }

  public static void attachSheet(MainMapFragment instance, QrCheckoutHandler qrCheckoutHandler) {
    // Goes through the fragment's setter, so any work it does happens during injection.
    instance.setRentalQrAction(qrCheckoutHandler);
  }

  public static void attachOverlay(MainMapFragment instance, QrVehicleHandler qrVehicleHandler) {
    // Goes through setQrScanAction(), so that method's own logic runs at injection time as well.
    instance.setQrScanAction(qrVehicleHandler);
  }

  public static void setContainerProvider(MainMapFragment instance,
      Lazy<RouteLineLayers> walkingRouteProvider) {
    // The route layers are likewise deferred until the first get().
    instance.walkingRouteProvider = walkingRouteProvider;
  }
}
