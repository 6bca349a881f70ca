package com.quavedor.feature.map.layers.symbol

import android.content.Context
import com.quavedor.common.getThemeColor
import com.quavedor.feature.map.annotations.ZoomLevel
import com.quavedor.feature.map.marker.MarkerIcons
import com.mapbox.mapboxsdk.style.expressions.Expression
import com.mapbox.mapboxsdk.style.layers.PropertyFactory
import com.mapbox.mapboxsdk.style.layers.SymbolLayer
import space.electra.R

/**
 * The icon and colour of each feature follow its marker_mode property. The Incentive name picks
 * the incentive variants, and any other value or a missing one picks the defaults.
 */
class HubMarkerLayer(
    context: Context,
    layerId: String,
    sourceId: String
) : SymbolLayer(layerId, sourceId) {

    private val zoomLevel = ZoomLevel.SYSTEM

    init {
        setProperties(
            PropertyFactory.z(
                a.t(
                    a.g(MarkerMode.JSON_IDENTIFIER),
                    a.q(MarkerIcons.hubBubble.imageId),
                    a.y(MarkerMode.Incentive.name, a.q(MarkerIcons.hubBubbleIncentive.imageId))
                )
            ),
            PropertyFactory.Y(arrayOf(0.0f, 3.0f)),
            PropertyFactory.o("bottom"),
            PropertyFactory.m(true),
            PropertyFactory.B0("{vehicles_count}"),
            PropertyFactory.n1(30f),
            PropertyFactory.y0(
                a.t(
                    a.g(MarkerMode.JSON_IDENTIFIER),
                    a.b(context.getThemeColor(R.attr.colorMapHubMarkerIcon)),
                    a.y(MarkerMode.Incentive.name, a.b(context.getThemeColor(R.attr.colorMapHubMarkerIncentiveIcon)))
                )
            ),
            PropertyFactory.r1(arrayOf(0f, -23f)),
            PropertyFactory.w0("bottom"),
            PropertyFactory.D0(arrayOf("Open Sans Bold", "Arial Unicode MS Bold")),
            PropertyFactory.u0(true)
        )

        // The layer is hidden below ZoomLevel.SYSTEM's fadeStartFromParent.
        minZoom = zoomLevel.fadeStartFromParent
    }
}
