package com.quavedor.feature.map.layers.symbol

import com.quavedor.feature.map.annotations.ZoomLevel
import com.mapbox.mapboxsdk.style.expressions.Expression
import com.mapbox.mapboxsdk.style.layers.PropertyFactory
import com.mapbox.mapboxsdk.style.layers.SymbolLayer
import kotlin.properties.ObservableProperty
import kotlin.reflect.KProperty

class IconImageSymbolLayer(layerId: String, sourceId: String, zoomLevel: ZoomLevel = ZoomLevel.STREET) : SymbolLayer(layerId, sourceId) {

    /**
     * Starts null. Assigning null keeps whatever image was last applied, because the delegate
     * skips null.
     */
    var iconImage by IconImageDelegate(this)

    init {
        i(
            PropertyFactory.R(
                Expression.k(
                    Expression.n(),
                    Expression.F(),
                    Expression.y(zoomLevel.fadeStartFromParent, 0.5f),
                    Expression.y(zoomLevel.fadeEndFromParent, 1f)
                )
            )
        )
        h(zoomLevel.fadeStartFromParent)
    }

    // Applies each new non-null icon image to the layer
    private class IconImageDelegate(private val layer : IconImageSymbolLayer) : ObservableProperty<String?>(null) {
        /**
         * ObservableProperty calls this after every assignment, even with an unchanged value, so
         * reassigning the same string applies it again.
         */
        override fun afterChange(property: KProperty<*>, oldValue: String?, newValue: String?) {
            if (newValue != null)
                layer.i(PropertyFactory.A(newValue))
        }
    }
}
