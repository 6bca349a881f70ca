/*
 * Builds the map state for approaching one chosen vehicle and keeps deciding where the map camera
 * should point. createState records the vehicle, clears any old route, and wires observable
 * streams for the vehicle, its system, the walking route, drop-off hub data and incentive zones.
 * The route stream throttles location updates, snaps to a cached route or fetches a new one,
 * stores the result in currentRoute and pushes a camera target once, on its first emission.
 * centerMap reads that shared currentRoute and otherwise falls back to framing the user and the
 * vehicle, so createState must run before any camera request is built.
 */
package com.quavedor.feature.map.state

import com.quavedor.common.Optional
import com.quavedor.common.concentricSquare
import com.quavedor.common.geo.toLatLng
import com.quavedor.common.interpolate
import com.quavedor.common.toLatLng
import com.quavedor.common.toPoint
import com.quavedor.feature.map.SheetPresentation
import com.quavedor.feature.map.CameraRequest
import com.quavedor.feature.map.ZoomTargetRelay
import com.quavedor.feature.map.annotations.ZoomLevel
import com.quavedor.feature.map.rental.status.RouteRepository
import com.quavedor.feature.map.rental.status.RouteSnapper
import com.quavedor.feature.map.di.rental.HubZoneRequester
import com.quavedor.feature.map.di.rental.ZoneIncentiveDataProvider
import com.quavedor.location.LocationRepository
import com.mapbox.mapboxsdk.geometry.LatLng
import com.mapbox.mapboxsdk.geometry.LatLngBounds
import app.di.location.RentalSystemStore
import app.rx.replay.replayingShare
import app.rental.config.VehicleModel
import f.c.t0.vehicle.model.SimpleVehicle
import f.c.t0.vehicle.model.Vehicle
import io.reactivex.Observable
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicBoolean

internal class VehicleMapPresenter(
  private val geolocationRepository: LocationRepository,
  private val walkingDirectionsController: RouteRepository,
  private val systemsController: RentalSystemStore,
  private val cameraCenterableController: ZoomTargetRelay,
  private val markerController: HubZoneRequester?,
  private val overlayController: ZoneIncentiveDataProvider?
) {
  /**
   * Set by createState and read by buildFallbackCameraRequest, so calling centerMap before
   * createState throws.
   */
  private lateinit var currentVehicle: SimpleVehicle
  /**
   * Last route emitted by the route stream; null or empty makes the camera fall back to the user
   * and vehicle positions.
   */
  private var currentRoute: List<LatLng>? = null

  // Pushes the camera target once, on the first emitted item.
  private class FirstEmitConsumer<T>(
    private val emitted: AtomicBoolean,
    private val cameraCenterableController: ZoomTargetRelay,
    private val getCameraRequest: () -> CameraRequest
  ) : Consumer<T> {
    override fun accept(t: T) {
      // compareAndSet flips the shared flag only once, so even concurrent emissions push a single
      // camera target.
      if (emitted.compareAndSet(false, true)) {
        cameraCenterableController.pushTarget(getCameraRequest())
      }
    }
  }

  /**
   * A non-empty route wins; null or an empty list, for example when no location is known yet, uses
   * the fallback framing.
   */
  private fun centerMap(): CameraRequest = currentRoute?.takeIf { it.isNotEmpty() }?.let {
    boundsForRoute(it)
  } ?: buildFallbackCameraRequest()

  private fun boundsForRoute(currentRoute: List<LatLng>): CameraRequest.BoundingBoxZoom {
    val midpoint = currentRoute.first().interpolate(
        currentRoute.last(),
        0.5
    )
    // The box covers every route point plus a square around the midpoint of the first and last
    // points, so a very short route still yields a box no smaller than that square.
    val bounds = LatLngBounds.Builder()
        .includes(currentRoute)
        .includes(
            midpoint.concentricSquare(100.0)
                .toLatLngs()
                .toList()
        )
        .build()
    return CameraRequest.BoundingBoxZoom(
        bounds,
        DEFAULT_PRESENTATION
    )
  }

  private fun observeRoute(vehicle: Vehicle): Observable<List<LatLng>> {
    // Held per call to observeRoute, so each vehicle starts with no snapper and fetches its first
    // route.
    var routeSnapper: RouteSnapper? = null
    // throttleLatest passes at most one location per three seconds, and switchMap drops an
    // in-flight route request when a newer location arrives.
    val listObservable = geolocationRepository.locationStream.throttleLatest(
        3,
        TimeUnit.SECONDS
    )
        .observeOn(Schedulers.computation())
        .switchMap { optionalLocation ->
          val location = optionalLocation.unwrap() ?: return@switchMap Observable.just(emptyList())
          // Tries to reuse the cached route; when snapToRoute returns null, a new walking route is
          // fetched from the current location to the vehicle.
          val fastSnap = routeSnapper?.snapToRoute(location.toLatLng())
          when (fastSnap) {
            null -> walkingDirectionsController.fetchRouteWithWalking(
                location.toPoint(),
                vehicle.position!!
            )
                .doOnNext {
                  // Each fetched route replaces the snapper, so later locations are snapped
                  // against the newest route.
                  routeSnapper =
                      RouteSnapper(it)
                }
            else -> Observable.just(fastSnap)
                .doOnNext(NoOpConsumer)
          }
        }
        .doOnNext { currentRoute = it }
    // One flag per route stream, shared by every subscriber through the same consumer, so the
    // camera is pushed only for the first route this stream ever emits.
    val emitted = AtomicBoolean()
    return listObservable.doOnNext(
        FirstEmitConsumer(
            getCameraRequest = ::centerMap,
            emitted = emitted,
            cameraCenterableController = cameraCenterableController
        )
    )
  }

  private fun buildFallbackCameraRequest(): CameraRequest {
    // With a last known user location the camera frames both points; without one it zooms to the
    // vehicle alone.
    val userLocation = geolocationRepository.lastLocation?.toLatLng()
    // Throws if the vehicle has no position.
    val vehicleLocation = currentVehicle.position!!.toLatLng()

    return if (userLocation != null) {
      // Build a zoom target that includes both the vehicle and the user
      val midpoint = userLocation.interpolate(
          vehicleLocation,
          0.5
      )
      val bounds = LatLngBounds.Builder()
          .include(userLocation)
          .include(vehicleLocation)
          .includes(
              midpoint.concentricSquare(100.0)
                  .toLatLngs()
                  .toList()
          )
          .build()
      CameraRequest.BoundingBoxZoom(
          bounds,
          DEFAULT_PRESENTATION
      )
    } else {
      // Build a zoom target that includes just the vehicle
      CameraRequest.LatLngZoomLevel(
          vehicleLocation,
          ZoomLevel.STREET.fadeEndFromParent.toDouble(),
          DEFAULT_PRESENTATION
      )
    }
  }

  fun createState(
    systemId: String,
    vehicle: SimpleVehicle,
    spec: VehicleModel?
  ): MapControllerData.ApproachingMapControllerData {
    currentVehicle = vehicle
    // A route kept from an earlier vehicle must not centre the camera for this one.
    currentRoute = null
    val detailedVehicle = DetailedVehicleImpl(
        vehicleDetails = vehicle,
        vehicleModel = spec
    )
    val system = systemsController.getSystemById(systemId).replayingShare()
    val detailedVehicleSource = Observable.just<VehicleMapItem>(detailedVehicle)
        .replayingShare()
    // Building the route stream does not subscribe to it, so currentRoute is still null here and
    // the initial camera target below comes from the fallback framing.
    val routeToVehicle = observeRoute(vehicle)

    // Hub and incentive data stay null when their providers were not injected; null ids are passed
    // as empty strings.
    val hubSnapshot = markerController?.requestDropOff(
        systemId = vehicle.systemId.orEmpty(),
        vehicleId = vehicle.id.orEmpty(),
        forceRefresh = false
    )

    val zoneIncentivesData = overlayController?.getZoneIncentiveData(
        Observable.just(Optional.Some(vehicle.id.orEmpty())),
        false
    )

    // initialCameraTarget is computed once now, while cameraCenterFunction recomputes from the
    // latest route on each call.
    return MapControllerData.ApproachingMapControllerData(
        vehicle = detailedVehicleSource,
        route = routeToVehicle,
        currentSystem = system,
        hubData = hubSnapshot,
        incentiveZoneData = zoneIncentivesData,
        initialCameraTarget = centerMap(),
        cameraCenterFunction = ::centerMap
    )
  }

  companion object {
    private val DEFAULT_PRESENTATION = SheetPresentation.TOP_SHEET_PRESENT
  }
}
