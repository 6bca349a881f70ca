/*
 * Draws hubs on a Mapbox style from two GeoJSON sources: one holds every hub and feeds a
 * cluster/marker layer, a highlight layer and a text layer, and the other holds only the selected
 * hub and feeds its own marker layer. initializeStyle must run first so that the sources and
 * layers exist. After that, drawHubs fills the shared source, showSelectedHub hides the chosen hub
 * from the shared layers and puts it in the selected source, and clear reverses that. The last
 * selected feature is kept so the pop-in animation runs only when the selection changes.
 */
package com.quavedor.feature.map.annotations

import android.content.Context
import android.graphics.PointF
import com.quavedor.common.MathUtils
import com.quavedor.common.geo.addLayersBelow
import com.quavedor.common.geo.addSources
import com.quavedor.common.geo.clearCircleFilter
import com.quavedor.common.geo.clearData
import com.quavedor.common.geo.clearSymbolFilter
import com.quavedor.common.geo.getLatitude
import com.quavedor.common.geo.getLongitude
import com.quavedor.common.model.Money
import com.quavedor.data.hub.model.Hub
import com.quavedor.feature.map.state.hasIncentive
import com.quavedor.feature.map.state.toMapboxPoint
import com.quavedor.feature.map.layers.symbol.ClusterMarkerLayer
import com.quavedor.feature.map.layers.symbol.HubMarkerLayer
import com.quavedor.feature.map.layers.symbol.MarkerModeCircleLayer
import com.quavedor.feature.map.layers.symbol.StyledTextLayer
import com.mapbox.geojson.Feature
import com.mapbox.geojson.FeatureCollection
import com.mapbox.geojson.Point
import com.mapbox.mapboxsdk.maps.MapboxMap
import com.mapbox.mapboxsdk.maps.Style
import com.mapbox.mapboxsdk.style.expressions.Expression
import com.mapbox.mapboxsdk.style.layers.SymbolLayer
import com.mapbox.mapboxsdk.style.sources.GeoJsonSource
import f.c.t0.vehicle.model.VehicleExtended

internal class HubLayers(context: Context) : MapStyleInitializer {

    /**
     * Feature last written to selectedSource; showSelectedHub compares the next hub against it,
     * and clear resets it so the next selection animates again.
     */
    private var selectedFeature: Feature? = null

    /**
     * Source with all hubs, rendered as clusters.
     */
    private val hubsSource = GeoJsonSource("hubs_source")

    /**
     * Layer rendering [hubsSource], either as a marker or a cluster.
     */
    private val circleLayer = ClusterMarkerLayer("hubs_circle_layer", "hubs_source", context)

    /**
     * Highlight layer rendering [hubsSource].
     */
    private val highlightLayer = MarkerModeCircleLayer("hubs_highlight", "hubs_source", context)

    /**
     * Source with the selected hub.
     */
    private val selectedSource = GeoJsonSource("hubs_selected_source")

    /**
     * Layer rendering [selectedSource].
     */
    private val selectedLayer = HubMarkerLayer(context, "hubs_selected_layer", "hubs_selected_source")

    /**
     * True when the previous feature has another id than the hub, or either coordinate differs
     * beyond what MathUtils.almostEqual accepts with the argument 5. The geometry cast throws if
     * the feature is not a Point, and hub.position must not be null.
     */
    private fun isHubMoved(feature: Feature, hub: Hub): Boolean {
        val featureId = feature.id()?.toLong()
        val position = feature.geometry() as Point
        return featureId != hub.id
                || !MathUtils.almostEqual(position.getLatitude(), hub.position!!.getLatitude(), 5)
                || !MathUtils.almostEqual(position.getLongitude(), hub.position!!.getLongitude(), 5)
    }

    /**
     * Sources go in before layers because each layer names its source by id. Hub layers are placed
     * below the "vehicles-selected-big-layer" and "vehicles-small-layer" ids, so those vehicle
     * layers draw above hubs.
     */
    override fun initializeStyle(style: Style) {
        style.addSources(hubsSource, selectedSource)
        style.addLayersBelow(
            "vehicles-selected-big-layer",
            selectedLayer,
            circleLayer,
            highlightLayer
        )
        // The text layer takes its styling from the style's "ef-hub-label" layer, and gets null if
        // the style has none.
        style.addLayerBelow(StyledTextLayer(
            "hubs_text_layer",
            "hubs_source",
            style.getLayer("ef-hub-label") as SymbolLayer?,
            StyledTextLayer.TextStyle.HUB),
            "vehicles-small-layer")
    }

    fun clear() {
        circleLayer.clearSymbolFilter()
        highlightLayer.clearCircleFilter()
        selectedSource.clearData()
        selectedFeature = null
    }

    /**
     * Returns null below the zoom ZoomLevel.SYSTEM.fadeEndToChild, when no rendered feature of
     * "hubs_circle_layer" lies under the screen point, or when the top feature lacks
     * "vehicles_count". Only a feature carrying that property yields a hub id.
     */
    fun findHubAt(map: MapboxMap, coordinates: PointF): MapSelection.HubWithInitializedVehicles? {
        val zoom = map.cameraPosition.zoom
        if (zoom >= ZoomLevel.SYSTEM.fadeEndToChild) {
            val features = map.queryRenderedFeatures(coordinates, "hubs_circle_layer")
            val feature = features.firstOrNull()
            val hubId = if (feature?.hasProperty("vehicles_count") == true)
                feature.id()?.toLong() as Long
            else null
            return hubId?.let { MapSelection.HubWithInitializedVehicles(hubId) }
        }
        return null
    }

    fun showSelectedHub(hub: Hub, vehicles: Map<String, VehicleExtended>?) {
        // hide the selected hub from the shared hub layers, it is drawn by the selected layer
        val filter = Expression.not(Expression.eq(Expression.id(), hub.id.toString()))
        circleLayer.setFilter(filter)
        highlightLayer.setFilter(filter)

        val markerLabel: Money? = null
        val feature = hub.toMapboxPoint(
            vehicles?.size,
            vehicles.hasIncentive(),
            markerLabel)
        // A new hub, a moved hub, or the first selection after clear animates the marker.
        // Re-sending the same hub only refreshes its data.
        val previous = selectedFeature
        selectedFeature = feature
        selectedSource.setGeoJson(feature)
        if (previous == null || isHubMoved(previous, hub)) {
            SymbolAnimatorFactory.createSymbolAnimator(selectedLayer, 30f).start()
        }
    }

    fun drawHubs(hubs: FeatureCollection) {
        hubsSource.setGeoJson(hubs)
    }
    
}
