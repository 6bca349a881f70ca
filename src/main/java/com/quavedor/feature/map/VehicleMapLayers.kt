/*
 * Draws vehicles on a Mapbox style. initializeStyle adds three sources and their layers, and the
 * other methods then swap data and filters. The shared "vehicles" source feeds the small, big and
 * highlight layers. A selected vehicle is filtered out of those layers by id and drawn from its
 * own source. selectedFeature remembers the last selection so that the marker animates only on a
 * change.
 */
package com.quavedor.feature.map

import android.content.Context
import android.graphics.PointF
import com.quavedor.common.equalWithin
import com.quavedor.common.geo.addLayers
import com.quavedor.common.geo.addSources
import com.quavedor.common.geo.clearCircleFilter
import com.quavedor.common.geo.clearData
import com.quavedor.common.geo.clearSymbolFilter
import com.quavedor.common.geo.getLatitude
import com.quavedor.common.geo.getLongitude
import com.quavedor.feature.map.annotations.MapSelection
import com.quavedor.feature.map.annotations.MapStyleInitializer
import com.quavedor.feature.map.annotations.SymbolAnimatorFactory
import com.quavedor.feature.map.annotations.ZoomLevel
import com.quavedor.feature.map.annotations.efSystemLabelLayer
import com.quavedor.feature.map.layers.symbol.BigVehicleSymbolLayer
import com.quavedor.feature.map.layers.symbol.IconImageSymbolLayer
import com.quavedor.feature.map.layers.symbol.MarkerModeCircleLayer
import com.quavedor.feature.map.layers.symbol.SelectedVehicleSymbolLayer
import com.quavedor.feature.map.layers.symbol.VehicleMarkerCircleLayer
import com.quavedor.feature.map.state.toMapboxPoint
import com.mapbox.geojson.Feature
import com.mapbox.geojson.FeatureCollection
import com.mapbox.geojson.Point
import com.mapbox.mapboxsdk.maps.MapboxMap
import com.mapbox.mapboxsdk.maps.Style
import com.mapbox.mapboxsdk.style.expressions.Expression
import com.mapbox.mapboxsdk.style.sources.GeoJsonSource
import f.c.t0.vehicle.model.VehicleExtended
import f.c.t0.vehicle.model.VehicleMinimal

internal class VehicleMapLayers(context: Context) : MapStyleInitializer {
  /**
   * Read through the id "vehicles" by the small, big and highlight layers; updateVehicles replaces
   * its data.
   */
  private val vehiclesSource = GeoJsonSource("vehicles")
  private val vehiclesSmallLayer = VehicleMarkerCircleLayer(context, "vehicles-small-layer", "vehicles")
  private val vehiclesBigLayer = BigVehicleSymbolLayer("vehicles-big-layer", "vehicles")
  /**
   * Reads from "mapbox-location-source", which this class never adds. The layer joins the style
   * only through showRentalLayer.
   */
  private val vehicleRentalLayer = IconImageSymbolLayer("vehicle-rental-layer", "mapbox-location-source")
  private val selectedVehiclesSource = GeoJsonSource("selected-vehicles")
  private val selectedVehiclesBigLayer =
    SelectedVehicleSymbolLayer("vehicles-selected-big-layer", "selected-vehicles")
  private val userRentedReservedVehicleSource = GeoJsonSource("user-rented-reserved-vehicle")
  private val userRentedReservedVehicleLayer = BigVehicleSymbolLayer(
    "user-rented-reserved-vehicle-layer", "user-rented-reserved-vehicle", ZoomLevel.SYSTEM
  )
  private val vehiclesBigLayerHighlight =
    MarkerModeCircleLayer("vehicles-big-layer-highlight", "vehicles", context)
  /**
   * Null before any selection and after clearVehicles. Otherwise it holds the feature last written
   * to selectedVehiclesSource.
   */
  private var selectedFeature: Feature? = null

  /**
   * Whether the given feature belongs to another vehicle than [selectedVehicle], or its position
   * differs from the vehicle's position beyond 5 decimal places.
   */
  private fun hasMoved(feature: Feature, point: Point, selectedVehicle: VehicleMinimal): Boolean {
    // Any one check is enough, so an id mismatch counts as moved even when the positions match.
    return feature.id() != selectedVehicle.id
      || !equalWithin(getLatitude(point), getLatitude(selectedVehicle.position), precision = 5)
      || !equalWithin(getLongitude(point), getLongitude(selectedVehicle.position), precision = 5)
  }

  /**
   * Empties the selected source and resets selectedFeature, so the next selection animates. Then
   * clears the filters that showSelectedVehicle set on the three shared layers.
   */
  fun clearVehicles() {
    selectedVehiclesSource.clearData()
    selectedFeature = null
    vehiclesBigLayer.clearSymbolFilter()
    vehiclesSmallLayer.clearCircleFilter()
    vehiclesBigLayerHighlight.clearCircleFilter()
  }

  /**
   * Existing filters stay on the layers, so the selected vehicle stays hidden in the new data.
   */
  fun updateVehicles(list: FeatureCollection) {
    vehiclesSource.setGeoJson(list)
  }

  /**
   * Leaves the user's rented or reserved vehicle in place.
   */
  fun clearAll() {
    clearVehicles()
    vehiclesSource.clearData()
  }

  fun clearUserRentedVehicle() {
    userRentedReservedVehicleSource.clearData()
  }

  fun showUserRentedVehicle(vehicle: Feature) {
    userRentedReservedVehicleSource.setGeoJson(vehicle)
  }

  /**
   * vehicle.id must not be null; otherwise `!!` throws before any filter is set.
   */
  fun showSelectedVehicle(vehicle: VehicleExtended) {
    // Hides the selected vehicle from the regular vehicle layers
    val hiddenVehicleFilter = Expression.not(Expression.eq(Expression.id(), vehicle.id!!))
    vehiclesBigLayer.filter = hiddenVehicleFilter
    vehiclesSmallLayer.filter = hiddenVehicleFilter
    vehiclesBigLayerHighlight.filter = hiddenVehicleFilter
    vehicle.toMapboxPoint().let { feature ->
      selectedFeature.let { currentFeature ->
        selectedFeature = feature
        selectedVehiclesSource.setGeoJson(feature)
        // The previous feature's geometry must be a Point, or the cast throws.
        if (currentFeature == null || hasMoved(
            currentFeature, currentFeature.geometry() as Point, vehicle)
        ) {
          // Animate the marker only for a newly selected vehicle or one that has moved
          SymbolAnimatorFactory.createSymbolAnimator(selectedVehiclesBigLayer).start()
        }
      }
    }
  }

  override fun initializeStyle(style: Style) {
    addSources(style, vehiclesSource, selectedVehiclesSource, userRentedReservedVehicleSource)
    // Small markers go below the layer that efSystemLabelLayer returns, if there is one. Otherwise
    // addLayer puts them on top.
    style.efSystemLabelLayer()?.let { style.addLayerBelow(vehiclesSmallLayer, it.id) }
      ?: style.addLayer(vehiclesSmallLayer)
    addLayers(style, vehiclesBigLayerHighlight, vehiclesBigLayer,
      selectedVehiclesBigLayer, userRentedReservedVehicleLayer
    )
  }

  /**
   * Returns the vehicle rendered in the big vehicles layer at the given screen point, if any.
   */
  fun findVehicleIdAt(map: MapboxMap, coordinates: PointF) =
    map.queryRenderedFeatures(coordinates, "vehicles-big-layer")
      .firstOrNull()?.id()
      ?.let(MapSelection::Vehicle)

  fun showRentalLayer(mapboxStyle: Style, vehicleLargeMarkerIdentifier: String) {
    vehicleRentalLayer.iconImage = vehicleLargeMarkerIdentifier
    mapboxStyle.addLayer(vehicleRentalLayer)
  }

  fun removeRentalLayer(mapboxStyle: Style) {
    // Does nothing unless the style holds a layer with this id.
    mapboxStyle.getLayer("vehicle-rental-layer")?.run {
      mapboxStyle.removeLayer(vehicleRentalLayer)
    }
  }
}
