package com.quavedor.feature.map.layers.symbol

import android.content.Context
import com.quavedor.common.getThemeColor
import com.quavedor.feature.map.annotations.ZoomLevelOffset
import com.quavedor.feature.map.annotations.ZoomLevel
import com.quavedor.feature.map.marker.MarkerIcons
import com.mapbox.mapboxsdk.style.expressions.Expression
import com.mapbox.mapboxsdk.style.layers.PropertyFactory
import com.mapbox.mapboxsdk.style.layers.SymbolLayer
import space.electra.R

class ClusterMarkerLayer(
    layerId: String,
    sourceId: String,
    context: Context
) : SymbolLayer(layerId, sourceId) {

    init {
        // ZoomLevelOffset gets a fadeStartShift of -0.5, and the offsets it yields bound every
        // zoom stop below as well as minZoom.
        val clusterZoomLevel = ZoomLevelOffset(
            ZoomLevel.SYSTEM,
            fadeStartShift = -0.5f
        )

        // Like HubMarkerLayer, the icon and colour are chosen by marker_mode, here with the
        // hubMarker images.
        setProperties(
            PropertyFactory.z(
                a.t(
                    a.g(MarkerMode.JSON_IDENTIFIER),
                    a.q(MarkerIcons.hubMarker.imageId),
                    a.y(MarkerMode.Incentive.name, a.q(MarkerIcons.hubMarkerIncentive.imageId))
                )
            ),
            PropertyFactory.R(
                a.k(
                    a.n(),
                    a.F(),
                    a.y(clusterZoomLevel.childFadeStartOffset, 0.3),
                    a.y(clusterZoomLevel.childFadeEndOffset, 1)
                )
            ),
            PropertyFactory.F(
                a.k(
                    a.n(),
                    a.F(),
                    a.y(clusterZoomLevel.fadeStartOffset, 0f),
                    a.y(clusterZoomLevel.fadeEndOffset, 1f)
                )
            ),
            PropertyFactory.m(true),
            PropertyFactory.B0("{vehicles_count}"),
            PropertyFactory.m1(
                a.k(
                    a.n(),
                    a.F(),
                    a.y(clusterZoomLevel.childFadeStartOffset, 0),
                    a.y(clusterZoomLevel.childFadeEndOffset, 15)
                )
            ),
            PropertyFactory.y0(
                a.t(
                    a.g(MarkerMode.JSON_IDENTIFIER),
                    a.b(context.getThemeColor(R.attr.colorMapHubMarkerIcon)),
                    a.y(MarkerMode.Incentive.name, a.b(context.getThemeColor(R.attr.colorMapHubMarkerIncentiveIcon)))
                )
            ),
            PropertyFactory.D0(arrayOf("Open Sans Bold", "Arial Unicode MS Bold")),
            PropertyFactory.u0(true)
        )
        // minZoom equals the zoom of the 0f stop, so the layer starts where that value starts at
        // 0. The 0.3→1 and 0→15 stops share the child fade offsets and change over the same span.
        minZoom = clusterZoomLevel.fadeStartOffset
    }
}
