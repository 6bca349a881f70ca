/*
 * Provides a symbol layer whose icon image is set later through a property, while its size grows
 * with zoom across the zoom level's parent-fade range. Assigning the property pushes the new image
 * straight into the layer's style properties.
 */
package com.quavedor.feature.map.layers.symbol

import com.quavedor.feature.map.annotations.ZoomLevel
import com.mapbox.mapboxsdk.style.expressions.Expression
import com.mapbox.mapboxsdk.style.layers.PropertyFactory
import com.mapbox.mapboxsdk.style.layers.SymbolLayer
import kotlin.properties.ObservableProperty
import kotlin.reflect.KProperty

class IconImageSymbolLayer(layerId: String, sourceId: String, zoomLevel: ZoomLevel = ZoomLevel.STREET) : SymbolLayer(layerId, sourceId) {

    /**
     * Starts as null, so the layer has no icon image until a value is assigned.
     */
    var iconImage by IconImageDelegate(this)

    init {
        setProperties(
            PropertyFactory.iconSize(
                Expression.interpolate(
                    Expression.linear(),
                    Expression.zoom(),
                    Expression.stop(zoomLevel.fadeStartFromParent, 0.5f),
                    Expression.stop(zoomLevel.fadeEndFromParent, 1f)
                )
            )
        )
        minZoom = zoomLevel.fadeStartFromParent
    }

    // Applies each new non-null icon image to the layer
    private class IconImageDelegate(private val layer : IconImageSymbolLayer) : ObservableProperty<String?>(null) {
        /**
         * Assigning null keeps whatever image the layer already had.
         */
        override fun afterChange(property: KProperty<*>, oldValue: String?, newValue: String?) {
            if (newValue != null)
                layer.setProperties(PropertyFactory.iconImage(newValue))
        }
    }
}
