/*
 * Owns the map's annotation layers and connects them to MapViewData streams and to taps.
 * Construction builds the overlays, leaves out the hub and incentive layers when their config is
 * missing, initializes every present layer on the style, and registers marker images plus an icon
 * listener. bind replaces all subscriptions for each new state: hubs, systems and geofence in
 * every state, then state-specific vehicle, selection, route or riding-marker streams.
 * handleMapClick picks an action by zoom level and publishes hits to mapVehicleSelection. dispose
 * ends the subscriptions and unregisters the listener.
 */
package com.quavedor.feature.map.annotations

import android.content.Context
import android.graphics.Bitmap
import app.config.map.DefaultConfig
import app.config.map.dataFlavorConfig
import io.reactivex.rxkotlin.plusAssign
import com.quavedor.common.geo.addImages
import com.quavedor.common.geo.requireStyle
import com.quavedor.data.hub.model.Hub
import com.quavedor.feature.map.MainMapPresenter
import com.quavedor.feature.map.VehicleMapLayers
import com.quavedor.feature.map.di.rental.IncentiveZoneMapLayer
import com.quavedor.feature.map.rental.status.RouteAnimator
import com.quavedor.feature.map.state.MapFocus as Selected
import com.quavedor.feature.map.state.MapViewData
import com.quavedor.feature.map.marker.IconListener
import com.quavedor.feature.map.marker.MarkerIcons
import com.mapbox.geojson.Feature
import com.mapbox.geojson.FeatureCollection
import com.mapbox.mapboxsdk.geometry.LatLng
import com.mapbox.mapboxsdk.maps.MapboxMap
import com.mapbox.mapboxsdk.maps.Style
import f.c.t0.vehicle.model.VehicleExtended
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.Subject

internal class MapAnnotationsController(
    override val context: Context,
    walkingLayersProvider: RouteLineLayers,
    private val mapVehicleSelection: Subject<MapSelection>,
    private val style: Style
) : IconListener {

    private val systemsManager = RentalOverlay(context)
    private val walkingLayersManager = DirectionsOverlay(walkingLayersProvider)
    private val vehiclesManager = VehicleMapLayers(context)
    /**
     * Null when the data flavor has no settings; every hub call goes through ?. so hub data is
     * then dropped.
     */
    private val hubLayers = if (DefaultConfig.dataFlavorConfig.settings != null) HubLayers(context) else null
    /**
     * Needs walkingLayersManager already built, because it is positioned using the last directions
     * layer id, so the declaration order of these properties matters.
     */
    private val incentiveLayers = if (DefaultConfig.incentiveZoneSetup != null)
        IncentiveZoneMapLayer(context, walkingLayersManager.directionsLayerIds.last())
    else null

    /**
     * initializeStyle runs in this order and skips nulls. HubLayers inserts its layers below
     * vehicle layer ids that must already be in the style when it runs.
     */
    private val layers: List<MapStyleInitializer?> = listOf(
        systemsManager,
        walkingLayersManager,
        vehiclesManager,
        hubLayers,
        incentiveLayers
    )

    /**
     * Holds every subscription made by bind; bind clears it for reuse, while dispose ends it for
     * good, after which CompositeDisposable disposes anything added immediately.
     */
    private val disposables = CompositeDisposable()

    /**
     * Lazy, so RouteAnimator is only created the first time a route is set or cleared.
     */
    private val routeDrawer: RouteAnimator by lazy {
        RouteAnimator(walkingLayersManager.directionsSource)
    }

    init {
        layers.forEach { it?.initializeStyle(style) }
        // Inside run, this is MarkerIcons, hence the qualified listener reference; icons loaded
        // later arrive through addIcon.
        MarkerIcons.run {
            style.addImages(loadBitmaps(context))
            registerIconListener(this@MapAnnotationsController)
        }
    }

    override fun addIcon(identifier: String, icon: Bitmap) {
        style.addImage(identifier, icon)
    }

    /**
     * At WORLD zoom the click is consumed only when a system is hit. At SYSTEM zoom every click
     * zooms in. At STREET zoom every click is consumed, and the screen point is computed once and
     * shared by all hit tests, with a vehicle hit taking precedence over a hub hit.
     */
    fun handleMapClick(point: LatLng, mapboxMap: MapboxMap, presenter: MainMapPresenter): Boolean {
        val zoom = ZoomLevel.levelForZoom(mapboxMap.cameraPosition.zoom.toFloat())
        when (zoom) {
            ZoomLevel.WORLD -> {
                val selectedSystemId = systemsManager.findSystemIdAt(mapboxMap, point)
                if (selectedSystemId != null) {
                    presenter.onSystemClicked(selectedSystemId)
                    return true
                }
                return false
            }

            ZoomLevel.SYSTEM -> {
                presenter.zoomInAt(point)
                return true
            }

            ZoomLevel.STREET -> {
                val r = mapboxMap.projection.toScreenLocation(point)
                var selected = vehiclesManager.findVehicleIdAt(mapboxMap, r) ?: hubLayers?.findHubAt(mapboxMap, r)
                ?: MapSelection.Unspecified
                // a click not consumed by the incentive zones is published even when nothing was hit
                if (incentiveLayers?.handleMapClick(mapboxMap, r) != true || selected != MapSelection.Unspecified) {
                    mapVehicleSelection.onNext(selected)
                    when (selected) {
                        is MapSelection.Vehicle, is MapSelection.HubWithInitializedVehicles -> {
                            presenter.centerOn(point)
                        }
                        else -> Unit
                    }
                }
                return true
            }
        }
        return true
    }

    /**
     * Call once when the map goes away; a later bind would have its subscriptions disposed at
     * once.
     */
    fun dispose() {
        MarkerIcons.unregisterIconListener(this)
        disposables.dispose()
    }

    fun bind(state: MapViewData, mapboxMap: MapboxMap) {
        // Removes any riding marker from a previous state, then cancels the previous state's
        // streams so they stop drawing before new ones start.
        vehiclesManager.removeRentalLayer(mapboxMap.requireStyle())
        disposables.clear()
        // Hub and system data are subscribed on the io scheduler, while all drawing happens on the
        // main thread.
        val modelsObservable = state.hubAnnotations
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(::drawHubs)
        disposables += modelsObservable

        val systemsObservable = state.systemPoints
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(systemsManager::setRentalSystems)
        disposables += systemsObservable

        // An empty value reaches setGeofence as null.
        val geofenceObservable = state.currentSystemGeofence
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(Consumer { systemsManager.setGeofence(it.toNullable()) })
        disposables += geofenceObservable

        when (state) {
            is MapViewData.BrowsingData -> {
                // Browsing drops the rented-vehicle marker and route left over from approaching or
                // riding, then follows the vehicle list and selection.
                clearVehicleMarkers()
                routeDrawer.setRoute(null)

                val vehiclesObservable = state.vehicleAnnotations
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(::drawVehicles)
                disposables += vehiclesObservable

                val focusObservable = state.selection
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(::handleSelection)
                disposables += focusObservable
            }
            is MapViewData.ApproachingData -> {
                // Approaching clears any browse selection and systems, then shows the reserved
                // vehicle and its route.
                clearSelection()
                clearSystems()

                val selectObservable = state.vehicle
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(::selectUserReservedVehicle)
                disposables += selectObservable

                val routeObservable = state.route
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(Consumer { routeDrawer.setRoute(it) })
                disposables += routeObservable
            }
            is MapViewData.RidingData -> {
                // Riding clears selection, systems, rented marker and route, and only follows the
                // large marker identifier.
                clearSelection()
                clearSystems()

                clearVehicleMarkers()
                routeDrawer.setRoute(null)

                val selectObservable = state.vehicleLargeMarkerIdentifier
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(Consumer { vehiclesManager.showRentalLayer(mapboxMap.requireStyle(), it) })
                disposables += selectObservable
            }
        }

        // The property is read again after the null check, so requireNotNull repeats it; without
        // incentive layers the updates do nothing.
        if (state.incentiveZonesMapboxData != null) {
            val incentiveFeaturesObservable = requireNotNull(state.incentiveZonesMapboxData)
                .incentiveZoneFeatures
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(Consumer { incentiveLayers?.updateIncentiveZones(it) })
            disposables += incentiveFeaturesObservable
        }

    }

    private fun clearVehicleMarkers() {
        vehiclesManager.clearUserRentedVehicle()
    }

    private fun clearSelection() {
        vehiclesManager.clearVehicles()
        hubLayers?.clear()
    }

    private fun clearSystems() {
        vehiclesManager.clearAll()
    }

    private fun drawHubs(hubs: FeatureCollection) {
        hubLayers?.drawHubs(hubs)
    }

    private fun drawVehicles(vehicles: FeatureCollection) {
        vehiclesManager.updateVehicles(vehicles)
    }

    /**
     * Each focus clears the other kind of selection first, so a hub and a vehicle are never shown
     * as selected together.
     */
    private fun handleSelection(focus: Selected) {
        when (focus) {
            Selected.NoFocus -> {
                clearSelection()
            }
            is Selected.HubFocus -> {
                vehiclesManager.clearVehicles()
                showSelectedHub(focus.hub, focus.vehiclesInHub)
            }
            is Selected.VehicleFocus -> {
                hubLayers?.clear()
                showRoute(focus.vehicle)
            }
        }
    }

    private fun showSelectedHub(hub: Hub, vehicles: Map<String, VehicleExtended>?) {
        hubLayers?.showSelectedHub(hub, vehicles)
    }

    private fun showRoute(vehicle: VehicleExtended) {
        vehiclesManager.showSelectedVehicle(vehicle)
    }

    private fun selectUserReservedVehicle(vehicle: Feature) {
        vehiclesManager.showUserRentedVehicle(vehicle)
    }

}
