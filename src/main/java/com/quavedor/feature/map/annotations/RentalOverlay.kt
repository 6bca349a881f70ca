/*
 * Adds the geofence and rental-system sources and layers to a map style. setGeofence and
 * setRentalSystems then replace the data in those sources. findSystemIdAt hit-tests the rendered
 * system icons, whose layer exists only after initializeStyle has run. The companion's geofenceId
 * is the layer that DirectionsOverlay stacks its route above.
 */
package com.quavedor.feature.map.annotations

import android.content.Context
import com.quavedor.common.geo.addLayers
import com.quavedor.common.geo.addLayersBelow
import com.quavedor.common.geo.clearData
import com.quavedor.common.geo.queryRenderedFeatures
import com.quavedor.common.getThemeColor
import com.quavedor.feature.map.layers.symbol.StyledTextLayer
import com.quavedor.feature.map.layers.symbol.SystemImageLayer
import com.quavedor.feature.map.lines.LayerFactory
import com.mapbox.geojson.Feature
import com.mapbox.geojson.FeatureCollection
import com.mapbox.mapboxsdk.geometry.LatLng
import com.mapbox.mapboxsdk.maps.MapboxMap
import com.mapbox.mapboxsdk.maps.Style
import com.mapbox.mapboxsdk.style.sources.GeoJsonSource
import space.electra.R

class RentalOverlay (private val context: Context) : MapStyleInitializer {

    companion object {
        /**
         * Derived by LayerFactory from the same geofence prefix passed to createLayers below.
         */
        val geofenceId : String
            get() = LayerFactory.lineLayerId("geofence")

    }
    private val rentalSource = GeoJsonSource("rentalSystems")
    private val geofenceSource = GeoJsonSource("geofence-source")

    override fun initializeStyle(style: Style) {
        style.addSource(geofenceSource)
        // Geofence layers go below the first road or waterway label so those labels draw on top;
        // with no such layer they are added without an anchor.
        style.roadwaysLayer()?.let {
            val layers = LayerFactory.createLayers(context, "geofence", "geofence-source", context.getThemeColor(R.attr.colorMapGeofenceFill), context.getThemeColor(R.attr.colorMapGeofenceBorderShadow), context.getThemeColor(R.attr.colorMapGeofenceBorder))
            addLayersBelow(style, it.id, *layers)
        } ?: run {
            val layers = LayerFactory.createLayers(context, "geofence", "geofence-source", context.getThemeColor(R.attr.colorMapGeofenceFill), context.getThemeColor(R.attr.colorMapGeofenceBorderShadow), context.getThemeColor(R.attr.colorMapGeofenceBorder))
            addLayers(style, *layers)
        }

        // Added after the geofence layers, so the system icons sit above them in the layer stack.
        style.addSource(rentalSource)

        style.addLayer(SystemImageLayer("rentalSystems-layer", "rentalSystems"))
        // The text layer is added only when the style has an ef-system-label layer, which
        // StyledTextLayer receives.
        style.efSystemLabelLayer()?.let {
            style.addLayer(StyledTextLayer("systems-text", "rentalSystems", it, StyledTextLayer.TextStyle.SYSTEM))
        }

    }

    fun setGeofence(feature: Feature?) {
        if (feature == null) {
            geofenceSource.clearData()
        } else {
            geofenceSource.setGeoJson(feature)
        }
    }

    fun setRentalSystems(systems: FeatureCollection) {
        rentalSource.setGeoJson(systems)
    }

    fun findSystemIdAt(mapboxMap: MapboxMap, point: LatLng): String? =
        mapboxMap
            .queryRenderedFeatures(point, "rentalSystems-layer")
            .firstOrNull()
            ?.id()

}
