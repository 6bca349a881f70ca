/*
 * Draws incentive zones on a Mapbox style: zone polygons feed the fill and border layers, and zone
 * centroids feed a discount label layer and a tappable info bubble layer. initializeStyle must run
 * first, because it stores the style and adds the sources and layers. After that,
 * updateIncentiveZones loads GeoJSON and runs the fade animators for each load state, and
 * handleMapClick toggles the bubble for the tapped zone.
 */
package com.quavedor.feature.map.di.rental

import android.animation.AnimatorSet
import android.content.Context
import android.graphics.PointF
import com.quavedor.common.getThemeColor
import com.quavedor.common.geo.addLayersBelow
import com.quavedor.common.geo.clearData
import com.quavedor.common.geo.copyStyle
import com.quavedor.feature.map.annotations.LayerFadeAnimator
import com.quavedor.feature.map.annotations.MapStyleInitializer
import com.quavedor.feature.map.annotations.ZoomLevel
import com.quavedor.feature.map.layers.symbol.IncentiveBubbleLayer
import com.quavedor.feature.map.lines.LayerFactory
import com.quavedor.feature.map.state.IncentiveZoneFeaturesState
import com.mapbox.mapboxsdk.maps.MapboxMap
import com.mapbox.mapboxsdk.maps.Style
import com.mapbox.mapboxsdk.style.expressions.Expression
import com.mapbox.mapboxsdk.style.layers.PropertyFactory
import com.mapbox.mapboxsdk.style.layers.SymbolLayer
import com.mapbox.mapboxsdk.style.sources.GeoJsonSource
import space.electra.R

class IncentiveZoneMapLayer(private val context: Context, private val zoneFenceBelowId: String) :
    MapStyleInitializer {

    /**
     * Set only in initializeStyle; calling handleMapClick before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var style: Style
    private val zoneSource = GeoJsonSource("incentive-zone-source")
    private val textSource = GeoJsonSource("incentive-text-source")
    private val bubbleFactory = ZoneInfoWindowRenderer(context)

    /**
     * Starts with a filter that matches no feature, so no bubble shows until a zone is clicked; it
     * reads the same source as the label layer.
     */
    private val bubbleLayer = IncentiveBubbleLayer("incentive-info-bubble", "incentive-text-source")
        .apply { filter = hideAllFilter }

    /**
     * Built from the themed fill, border-shadow and border colors; clicks are queried against the
     * fill layer's id from LayerFactory.fillLayerId.
     */
    private val zoneLayers = LayerFactory.createLayers(
        context, "incentive-zone", "incentive-zone-source",
        context.getThemeColor(R.attr.colorMapIncentiveZoneFill),
        context.getThemeColor(R.attr.colorMapIncentiveZoneBorderShadow),
        context.getThemeColor(R.attr.colorMapIncentiveZoneBorder)
    )

    private val showAnimator: AnimatorSet = LayerFadeAnimator.animateLayers(false, *zoneLayers)
    private val hideAnimator: AnimatorSet = LayerFadeAnimator.animateLayers(true, *zoneLayers)

    private fun createZoneLabelLayer(style: Style): SymbolLayer? {
        // Copies its look from the style's own label layer; if the style lacks that template, this
        // returns null and no label layer is made.
        val template = style.getLayerAs<SymbolLayer>("ef-incentive-zone-label") ?: return null
        return SymbolLayer("incentive-zone-text", "incentive-text-source").apply {
            copyStyle(template)
            minZoom = ZoomLevel.STREET.fadeStartFromParent
            // The label text is each centroid feature's discount property, centered on the point
            // and allowed to overlap other symbols.
            setProperties(
                PropertyFactory.textAllowOverlap(true),
                PropertyFactory.textField("{discount}"),
                PropertyFactory.textAnchor("center"),
                PropertyFactory.textTranslate(arrayOf(0.0f, 0.0f))
            )
        }
    }

    private fun addZoneTextLayer(style: Style) {
        // The text source is added only together with its label layer, so a style without the
        // template gets neither.
        val layer: SymbolLayer = createZoneLabelLayer(style) ?: return
        style.addSource(textSource)
        style.addLayerBelow(layer, "rentalSystems-layer")
    }

    /**
     * Each source is added before the layers that read it; zone layers go below zoneFenceBelowId
     * and labels go below the rental systems layer.
     */
    override fun initializeStyle(style: Style) {
        this.style = style
        style.addSource(zoneSource)
        addLayersBelow(style, zoneFenceBelowId, *zoneLayers)
        addZoneTextLayer(style)
        style.addLayer(bubbleLayer)
    }

    /**
     * Idle clears both sources and cancels showAnimator; Loading clears only the labels and starts
     * showAnimator; Loaded sets centroids and polygons, then starts hideAnimator.
     */
    fun updateIncentiveZones(incentiveZoneFeaturesState: IncentiveZoneFeaturesState) {
        when (incentiveZoneFeaturesState) {
            IncentiveZoneFeaturesState.Idle -> {
                textSource.clearData()
                zoneSource.clearData()
                showAnimator.cancel()
            }
            IncentiveZoneFeaturesState.Loading -> {
                textSource.clearData()
                showAnimator.start()
            }
            is IncentiveZoneFeaturesState.Loaded -> {
                val features = incentiveZoneFeaturesState.features
                textSource.setGeoJson(features.centroid)
                zoneSource.setGeoJson(features.polygon)
                hideAnimator.start()
            }
        }
    }


    fun handleMapClick(map: MapboxMap, screenLocation: PointF): Boolean {
        // Takes the first rendered feature of the zone fill layer under the tap; the bubble filter
        // then matches only the feature with that id.
        val clickedZone = map.queryRenderedFeatures(screenLocation, LayerFactory.fillLayerId("incentive-zone")).firstOrNull()
        val bubbleToShow = clickedZone?.let { Expression.eq(Expression.id(), requireNotNull(it.id())) }
        when {
            // No zone clicked, or the same zone clicked again: hide the zone info bubble
            bubbleToShow == null || bubbleLayer.filter == bubbleToShow -> {
                style.removeImage("incentive_bubble")
                bubbleLayer.filter = hideAllFilter
            }
            // New zone clicked, show corresponding info bubble
            else -> {
                // The discount is put into the callout string, rendered to a bitmap and added to
                // the style as incentive_bubble, the name that hiding removes.
                val discount = clickedZone!!.getStringProperty("discount")
                val discountText = context.getString(R.string.map__zone_callout, discount)
                val bitmap = bubbleFactory.renderBitmap(discountText)
                style.addImage("incentive_bubble", bitmap)
                bubbleLayer.filter = bubbleToShow
            }
        }
        // True when any zone was hit, whether the bubble opened or closed.
        return clickedZone != null
    }

    companion object {
        private val hideAllFilter = Expression.literal(false)
    }
}
