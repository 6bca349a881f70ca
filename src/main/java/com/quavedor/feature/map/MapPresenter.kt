/*
 * Presents the main rental map by turning the current rental activity and the known vehicle models
 * into one of three controller states: browsing, approaching or riding. It then publishes that
 * controller's data through a behavior relay, which feeds the map view state, the incentive
 * selection and the guide button visibility. bindIntents wires the view's selection and camera
 * intents, forwards camera centers to the system store and swaps controller data on each state
 * change. attachView and detachView hold the view reference that the camera commands act on.
 * Camera target subscriptions live in their own disposable set, which is cleared on detach; the
 * intent subscriptions are disposed on unbindIntents.
 */
package com.quavedor.feature.map

import app.checkout.RentalActivity as Activity
import app.checkout.ActivityController
import app.config.map.BaseConfig
import app.config.map.SystemTagProvider
import app.configuration.VehicleModelRepository
import app.rental.config.RentalSystem
import app.rental.config.VehicleModel
import f.c.t0.vehicle.model.SimpleVehicle
import app.di.location.RentalSystemStore
import com.quavedor.common.Optional
import com.quavedor.common.applyIoSchedulers
import com.quavedor.feature.map.rental.alerts.MapPermissionHelper
import com.quavedor.feature.map.rental.alerts.WarningState
import com.quavedor.feature.map.annotations.ZoomLevel
import com.quavedor.feature.map.state.BrowsingMapController
import com.quavedor.feature.map.state.MapControllerData
import com.quavedor.feature.map.state.MapControllerData.ApproachingMapControllerData
import com.quavedor.feature.map.state.MapControllerData.BrowsingViewData
import com.quavedor.feature.map.state.MapControllerData.RidingMapControllerData
import com.quavedor.feature.map.state.MapViewData
import com.quavedor.feature.map.state.MapboxDataMapper
import com.quavedor.feature.map.state.VehicleMapPresenter
import com.quavedor.feature.map.state.VehicleMapStateFactory
import com.quavedor.feature.map.di.rental.HubProximity
import com.quavedor.feature.map.di.rental.NearbyZone
import com.quavedor.location.LocationRepository
import com.hannesdorfmann.mosby3.mvi.MviBasePresenter
import com.jakewharton.rxrelay2.BehaviorRelay
import com.mapbox.mapboxsdk.camera.CameraPosition
import com.mapbox.mapboxsdk.geometry.LatLng
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.functions.BiFunction
import io.reactivex.rxkotlin.plusAssign
import io.reactivex.rxkotlin.subscribeBy

/**
 * The mapper is not stored as a field; only the mapboxMapState mapping captures it.
 */
internal class MainMapPresenter(
  private val activityController: ActivityController,
  private val mapCenterInitializer: MapTargetResolver,
  private val geolocationRepository: LocationRepository,
  private val browsingMapController: BrowsingMapController,
  private val approachingMapController: VehicleMapPresenter,
  private val ridingMapController: VehicleMapStateFactory,
  private val systemsController: RentalSystemStore,
  private val cameraCenterableController: ZoomTargetRelay,
  private val vehicleModelsController: VehicleModelRepository,
  private val userAccountErrorObservableProvider: MapPermissionHelper,
  private val flavorConfig: BaseConfig,
  mapDataMapboxMapper: MapboxDataMapper
) : MviBasePresenter<MapView2, BrowsingMapController>() {

  /**
   * Set in attachView and nulled in detachView; every camera command goes through a safe call, so
   * it does nothing while no view is attached.
   */
  private var mapView: MapView2? = null
  /**
   * Replaced with each new controller's function in bindIntents and read by onCenterCameraClicked;
   * null until the first controller data arrives.
   */
  private var cameraCenterProvider: (() -> CameraRequest?)? = null

  /**
   * Holds the latest data of the controller that matches the current activity.
   */
  private val mapControllerDataRelay: BehaviorRelay<MapControllerData> =
    BehaviorRelay.create<MapControllerData>()

  // Public Observable that can be be consumed by the Map View
  val mapboxMapState: Observable<MapViewData> = mapControllerDataRelay
    .map { with(mapDataMapboxMapper) { it.toMapboxControllerData() } }

  /**
   * Deduplication runs on the activity, not the Boolean, so two different non-idle activities in a
   * row each emit false.
   */
  val isIdle: Observable<Boolean> =
    activityController.activityObservable
      .distinctUntilChanged()
      .map { it is Activity.IdleState }

  /**
   * Only an ActiveRental activity maps to true; like isIdle, a repeated Boolean can still be
   * emitted.
   */
  val isActiveRental: Observable<Boolean> =
    activityController.activityObservable
      .distinctUntilChanged()
      .map { it is Activity.RentalPhase.ActiveRental }

  /**
   * Emits the rental id for each RentalEnded activity, skipping an id equal to the one just
   * emitted.
   */
  val parkingPhotoRequests: Observable<String> =
    activityController.activityObservable.ofType(Activity.RentalEnded::class.java).map { it.rental.id }
      .distinctUntilChanged()

  /**
   * switchMap drops the previous controller's zone and hub streams on every new controller data.
   * Browsing emits NoSelection once. The other two states combine the nearest incentive zone and
   * the hub proximity, substituting NoZoneNearby or NoNearbyHub when that data is absent.
   * combineLatest emits only after both sides have produced a value.
   */
  val potentialIncentiveObject: Observable<RentalSelection> =
    mapControllerDataRelay.switchMap { mapStateData ->
      when (mapStateData) {
        is BrowsingViewData -> Observable.just<RentalSelection>(RentalSelection.NoSelection)
        is ApproachingMapControllerData -> Observable.combineLatest(
          mapStateData.incentiveZoneData?.incentiveNearbyZone ?: Observable.just<NearbyZone>(NearbyZone.NoZoneNearby),
          mapStateData.hubData?.hubProximity ?: Observable.just<HubProximity>(HubProximity.NoNearbyHub),
          BiFunction<NearbyZone, HubProximity, RentalSelection> { closestZone, hub ->
            RentalSelection.SelectionMapper.resolveSelection(closestZone, hub)
          }
        )
        is RidingMapControllerData -> Observable.combineLatest(
          mapStateData.incentiveZoneData?.incentiveNearbyZone ?: Observable.just<NearbyZone>(NearbyZone.NoZoneNearby),
          mapStateData.hubData?.hubProximity ?: Observable.just<HubProximity>(HubProximity.NoNearbyHub),
          BiFunction<NearbyZone, HubProximity, RentalSelection> { closestZone, hub ->
            RentalSelection.SelectionMapper.resolveSelection(closestZone, hub)
          }
        )
      }
    }

  /**
   * Receives the initial camera target that bindIntents pushes for each new controller.
   */
  val mapCameraRequests: Observable<CameraRequest> =
    cameraCenterableController.observeTargets()

  // Visibility of the user guide buttons, derived from the camera zoom and the current system
  val userGuideButtonsVisibility: BehaviorRelay<UserGuideButtonsVisibility> =
    BehaviorRelay.create<UserGuideButtonsVisibility>()

  val mapErrors: Observable<WarningState> =
    userAccountErrorObservableProvider.state

  /**
   * Holds the intent-driven subscriptions; unbindIntents disposes it.
   */
  private val disposables = CompositeDisposable()
  /**
   * Holds only map-center target subscriptions; detachView clears it so the container can be
   * reused on the next onMapInitialized.
   */
  private val targetDisposables = CompositeDisposable()

  // Picks the controller state that matches the current activity
  private fun toControllerState(mapData: Pair<Activity, Map<Int, VehicleModel>>): ControllerState {
    val (active, vehicleModels) = mapData
    // PausedRental must stay above RentalPhase: it is also a RentalPhase and would otherwise map
    // to Riding. A model id missing from the map gives a null vehicle model.
    return when (active) {
      is Activity.IdleState,
      is Activity.VehicleSelected,
      is Activity.StartingDirectRental,
      is Activity.InstantRentalStarting,
      is Activity.StartingReservation,
      is Activity.RentalEnded,
      is Activity.HubSelected -> ControllerState.IdleState
      is Activity.ReservationState -> ControllerState.Approaching(active.currentReservation.vehicle, vehicleModels[active.currentReservation.vehicle.modelId], active.currentReservation.systemId)
      is Activity.RentalPhase.PausedRental -> ControllerState.Approaching(active.rental.vehicle, vehicleModels[active.rental.vehicle.modelId], active.rental.systemId)
      is Activity.RentalPhase -> ControllerState.Riding(active.rental.vehicle, vehicleModels[active.rental.vehicle.modelId], active.rental.systemId)
    }
  }

  /**
   * Approaching and Riding are data classes, so distinctUntilChanged in bindIntents compares them
   * by value. An activity change with the same vehicle, model and system does not rebuild the
   * controller.
   */
  private sealed class ControllerState {
    object IdleState : ControllerState()

    data class Approaching(
      val vehicle: SimpleVehicle,
      val vehicleModel: VehicleModel?,
      val systemId: String
    ) : ControllerState()

    data class Riding(val vehicle: SimpleVehicle, val vehicleModel: VehicleModel?, val systemId: String) : ControllerState()
  }

  private fun subscribeCameraUpdates(intent: Observable<CameraPosition>) {
    // Every camera move sends its target coordinate to the system store, with no deduplication.
    disposables += intent.subscribe {
      systemsController.updateCameraCenter(it.target)
    }
  }

  private fun subscribeGuideButtons(cameraPosition: Observable<CameraPosition>) {
    val parkingSetup: SystemTagProvider? = flavorConfig.tagProvider
    val ridingSetup: SystemTagProvider? = flavorConfig.fallbackTagProvider
    // With neither tag provider configured, the buttons get a single hidden value and never
    // observe the camera or the system.
    val shouldHide = parkingSetup == null && ridingSetup == null
    val visibility = if (!shouldHide) {
      // Emits once both a zoom level and a current system exist. The system stream follows
      // whichever controller data is newest.
      Observable.combineLatest(
        cameraPosition.map { ZoomLevel.levelForZoom(it.zoom.toFloat()) }.distinctUntilChanged(),
        mapControllerDataRelay.switchMap { it.currentSystem }, BiFunction<ZoomLevel, Optional<RentalSystem>, UserGuideButtonsVisibility> { zoomLevel, systemOptional ->
          val system: RentalSystem? = systemOptional.unwrap()
          // If we're at world zoom level, or we don't have a system, don't show anything
          if (zoomLevel == ZoomLevel.WORLD || system == null) {
            // For example, zooming out to WORLD hides both buttons, even with a system selected.
            return@BiFunction UserGuideButtonsVisibility.hidden()
          }

          // Each button is visible only if its provider is configured, carrying that provider's
          // tags for the system id.
          return@BiFunction UserGuideButtonsVisibility(
            parkingRulesButton = if (parkingSetup != null) ImageVisibility.Visible(parkingSetup.tagsFor(system.id.orEmpty())) else ImageVisibility.Hidden,
            ridingRulesButton = if (ridingSetup != null) ImageVisibility.Visible(ridingSetup.tagsFor(system.id.orEmpty())) else ImageVisibility.Hidden
          )
        }).distinctUntilChanged()
    } else {
      Observable.just(UserGuideButtonsVisibility.hidden())
    }
    // The relay is the subscriber, so it keeps the latest visibility for late observers.
    disposables += visibility.subscribe(userGuideButtonsVisibility)
  }

  /**
   * Returns null without a view. The controller's center request, if any, is applied first. A
   * ready map with no known location is then reset, and a map that is not ready gets its loading
   * indicator hidden.
   */
  fun onCenterCameraClicked(): Unit? = mapView?.run {
    cameraCenterProvider?.invoke()?.let { this.zoomTo(it, true) }
    if (isMapReady()) {
      if (geolocationRepository.lastLocation == null) this.resetCamera()
    } else {
      this.hideLoadingIndicator()
    }
    Unit
  }

  fun onSystemClicked(systemId: String): Unit? {
    // blockingFirst blocks the calling thread until the system store emits its system list.
    val system = systemsController.systems.blockingFirst()
      .firstOrNull { it.id == systemId }
    // Returns null, with no zoom, when no system has this id or the system has no bounding box.
    val boundingBox = system?.boundingBox ?: return null

    return mapView?.zoomTo(CameraRequest.BoundingBoxZoom(boundingBox))
  }

  fun zoomInAt(point: LatLng) {
    // Zooms to the level at which STREET finishes fading in from its parent level.
    mapView?.zoomTo(CameraRequest.LatLngZoomLevel(point, ZoomLevel.STREET.fadeEndFromParent.toDouble()))
  }

  /**
   * This function determines the center of the map once the map center initializer resolves a target.
   */
  fun onMapInitialized() {
    // The target resolves once, since only onSuccess is handled. The zoom runs on the main thread,
    // and the subscription is cleared on detach so a resolved target never reaches a later view.
    val disposable: Disposable = mapCenterInitializer.observeTarget()
      .observeOn(AndroidSchedulers.mainThread())
      .subscribeBy(onSuccess = { cameraRequest ->
        mapView?.zoomTo(cameraRequest)
      })
    targetDisposables += disposable
  }

  fun centerOn(location: LatLng) {
    mapView?.zoomTo(CameraRequest.LatLngToUnobstructedArea(location), false)
  }

  override fun bindIntents() {
    val mapSelection = intent { it.mapSelections() }
    val cameraPosition = intent { it.observeCameraPosition() }
    subscribeCameraUpdates(cameraPosition)
    // Pairs each activity with the latest vehicle models; a new activity cancels the model
    // subscription made for the previous one.
    disposables += activityController.activityObservable
      .switchMap { activity ->
        vehicleModelsController.vehicleModels.map { activity to it }
      }
      .map { toControllerState(it) }
      .distinctUntilChanged()
      .doOnNext { val message = "Switched current controller to : $it" }
      .map { state ->
        when (state) {
          // Only the browsing controller consumes the view's map selections and a deduplicated
          // zoom level stream.
          ControllerState.IdleState -> browsingMapController.createBindings(
            mapSelection,
            cameraPosition.map { cameraPosition -> ZoomLevel.levelForZoom(cameraPosition.zoom.toFloat()) }
              .distinctUntilChanged()
          )
          is ControllerState.Approaching -> approachingMapController.createState(state.systemId, state.vehicle, state.vehicleModel)
          is ControllerState.Riding -> ridingMapController.buildMapState(state.systemId, state.vehicle, state.vehicleModel)
        }
      }
      .doOnNext { cameraCenterProvider = it.cameraCenterFunction }
      .doOnNext {
        // Each controller switch pushes its initial camera target, which reaches observers of
        // mapCameraRequests.
        cameraCenterableController.pushTarget(it.initialCameraTarget)
      }
      .applyIoSchedulers()
      .subscribe(mapControllerDataRelay)
    // Subscribed after the relay is wired, since the guide buttons depend on
    // mapControllerDataRelay for the current system.
    subscribeGuideButtons(cameraPosition)
  }

  override fun unbindIntents() {
    super.unbindIntents()
    // Uses dispose rather than clear; anything later added to this container is disposed at once.
    disposables.dispose()
  }

  override fun attachView(view: MapView2) {
    super.attachView(view)
    mapView = view
  }

  override fun detachView() {
    super.detachView()
    // Only clears the target subscriptions; the intent subscriptions survive until unbindIntents.
    targetDisposables.clear()
    mapView = null
  }
}
