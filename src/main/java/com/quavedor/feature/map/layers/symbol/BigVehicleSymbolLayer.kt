package com.quavedor.feature.map.layers.symbol

import com.quavedor.feature.map.annotations.ZoomLevel
import com.mapbox.mapboxsdk.style.expressions.Expression
import com.mapbox.mapboxsdk.style.layers.PropertyFactory
import com.mapbox.mapboxsdk.style.layers.SymbolLayer

/**
 * Both ramps below share the stops fadeStartFromParent and fadeEndFromParent of the given
 * ZoomLevel, default STREET: the first runs 0 to 1 and the second 0.5 to 1.
 */
internal class BigVehicleSymbolLayer(layerId : String, sourceId: String, zoomLevel: ZoomLevel = ZoomLevel.STREET) : SymbolLayer(layerId, sourceId) {
    init {
        i(
            PropertyFactory.A("{vehicle-big-image}"),
            PropertyFactory.F(
                Expression.k(
                    Expression.n(),
                    Expression.F(),
                    Expression.y(zoomLevel.fadeStartFromParent, 0f),
                    Expression.y(zoomLevel.fadeEndFromParent, 1f)
                )
            ),
            PropertyFactory.R(
                Expression.k(
                    Expression.n(),
                    Expression.F(),
                    Expression.y(zoomLevel.fadeStartFromParent, 0.5f),
                    Expression.y(zoomLevel.fadeEndFromParent, 1f)
                )
            ),
            PropertyFactory.m(true)
        )
        // Gets the same value as the first stop of both ramps, so changing the ZoomLevel moves all
        // three together.
        h(zoomLevel.fadeStartFromParent)
    }
}
