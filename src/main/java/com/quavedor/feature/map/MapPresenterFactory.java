/*
 * Builds MainMapPresenter objects from twelve providers: the activity controller, a
 * MapTargetResolver, location data, three map-state helpers, the rental system store, a
 * ZoomTargetRelay, vehicle models, a permission helper, the app configuration and a Mapbox data
 * mapper. The constructor and create() only keep the providers. Every get() resolves all twelve in
 * field order and hands them to newInstance(), which passes them unchanged and in the same order
 * to the MainMapPresenter constructor. RentalSystemStore and LocationRepository reach the
 * presenter directly and also through the MapTargetResolver, which is built from those same two
 * types.
 */
package com.quavedor.feature.map;

import app.checkout.ActivityController;
import app.config.map.BaseConfig;
import app.configuration.VehicleModelRepository;
import app.di.location.RentalSystemStore;
import com.quavedor.feature.map.rental.alerts.MapPermissionHelper;
import com.quavedor.feature.map.state.BrowsingMapController;
import com.quavedor.feature.map.state.MapboxDataMapper;
import com.quavedor.feature.map.state.VehicleMapPresenter;
import com.quavedor.feature.map.state.VehicleMapStateFactory;
import com.quavedor.location.LocationRepository;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class MapPresenterFactory implements Factory<MainMapPresenter> {
  private final Provider<ActivityController> useCase;

  /**
   * Resolves to a MapTargetResolver, the type MapLocationTrackerFactory builds from a
   * RentalSystemStore and a LocationRepository.
   */
  private final Provider<MapTargetResolver> locationTracker;

  private final Provider<LocationRepository> locationProvider;

  private final Provider<BrowsingMapController> cameraController;

  private final Provider<VehicleMapPresenter> bottomSheetController;

  private final Provider<VehicleMapStateFactory> searchController;

  private final Provider<RentalSystemStore> repository;

  /**
   * MapCoordinatorFactory, which builds ZoomTargetRelay, makes a new object on every get() call of
   * its own.
   */
  private final Provider<ZoomTargetRelay> mapCoordinator;

  private final Provider<VehicleModelRepository> mapLoader;

  private final Provider<MapPermissionHelper> permissionHelper;

  /**
   * Holds a BaseConfig provider; MainActivity and MainMapFragment receive the same type through
   * their injectors.
   */
  private final Provider<BaseConfig> eventBus;

  private final Provider<MapboxDataMapper> routeController;

  /**
   * Stores providers only, so no dependency is created until get() runs.
   */
  public MapPresenterFactory(Provider<ActivityController> useCase,
      Provider<MapTargetResolver> locationTracker, Provider<LocationRepository> locationProvider,
      Provider<BrowsingMapController> cameraController,
      Provider<VehicleMapPresenter> bottomSheetController,
      Provider<VehicleMapStateFactory> searchController, Provider<RentalSystemStore> repository,
      Provider<ZoomTargetRelay> mapCoordinator, Provider<VehicleModelRepository> mapLoader,
      Provider<MapPermissionHelper> permissionHelper, Provider<BaseConfig> eventBus,
      Provider<MapboxDataMapper> routeController) {
    this.useCase = useCase;
    this.locationTracker = locationTracker;
    this.locationProvider = locationProvider;
    this.cameraController = cameraController;
    this.bottomSheetController = bottomSheetController;
    this.searchController = searchController;
    this.repository = repository;
    this.mapCoordinator = mapCoordinator;
    this.mapLoader = mapLoader;
    this.permissionHelper = permissionHelper;
    this.eventBus = eventBus;
    this.routeController = routeController;
  }

  public static MapPresenterFactory create(Provider<ActivityController> useCase,
      Provider<MapTargetResolver> locationTracker, Provider<LocationRepository> locationProvider,
      Provider<BrowsingMapController> cameraController,
      Provider<VehicleMapPresenter> bottomSheetController,
      Provider<VehicleMapStateFactory> searchController, Provider<RentalSystemStore> repository,
      Provider<ZoomTargetRelay> mapCoordinator, Provider<VehicleModelRepository> mapLoader,
      Provider<MapPermissionHelper> permissionHelper, Provider<BaseConfig> eventBus,
      Provider<MapboxDataMapper> routeController) {
    return new MapPresenterFactory(useCase, locationTracker, locationProvider, cameraController, bottomSheetController, searchController, repository, mapCoordinator, mapLoader, permissionHelper, eventBus, routeController);
  }

  /**
   * Direct path for callers that already hold all twelve objects; the order must line up with the
   * MainMapPresenter constructor, because the arguments are forwarded unchanged.
   */
  public static MainMapPresenter newInstance(ActivityController useCase,
      MapTargetResolver locationTracker, LocationRepository locationProvider,
      BrowsingMapController cameraController, VehicleMapPresenter bottomSheetController,
      VehicleMapStateFactory searchController, RentalSystemStore repository,
      ZoomTargetRelay mapCoordinator, VehicleModelRepository mapLoader,
      MapPermissionHelper permissionHelper, BaseConfig eventBus, MapboxDataMapper routeController) {
    return new MainMapPresenter(useCase, locationTracker, locationProvider, cameraController, bottomSheetController, searchController, repository, mapCoordinator, mapLoader, permissionHelper, eventBus, routeController);
  }

  @Override
  public MainMapPresenter get() {
    // All twelve providers are called on every request, in the order listed, before the
    // constructor runs; a provider that throws stops the call and no presenter is created.
    return newInstance(useCase.get(), locationTracker.get(), locationProvider.get(), cameraController.get(), bottomSheetController.get(), searchController.get(), repository.get(), mapCoordinator.get(), mapLoader.get(), permissionHelper.get(), eventBus.get(), routeController.get());
  }
}
