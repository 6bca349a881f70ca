/*
 * Builds the Mapbox line layers that draw a route: a base line that is always present, plus an
 * optional shadow layer when the resource flag route_has_shadow is set. getLayers creates the
 * layers from one shared set of cap and join styles, and getLayerIds returns the ids those layers
 * get for the same base id. Both methods read the shadow flag themselves, so they agree only
 * because they check the same resource. Colors come from the theme, and widths grow linearly with
 * zoom whenever a shadow is drawn.
 */
package com.quavedor.feature.map.annotations

import android.content.Context
import com.quavedor.common.getThemeColor
import com.quavedor.common.shiftBlueDown
import com.quavedor.common.shiftBlueUp
import com.mapbox.mapboxsdk.style.expressions.Expression
import com.mapbox.mapboxsdk.style.layers.LineLayer
import com.mapbox.mapboxsdk.style.layers.PropertyFactory
import com.mapbox.mapboxsdk.style.layers.PropertyValue
import space.electra.R

class RouteLineLayers(private val context: Context) {

    /**
     * Zoom and width pairs used as the interpolation stops; at zoom 16 the width is 5 + (10 − 5) ×
     * 2/4 = 7.5.
     */
    private val lowZoomWidth = 14 to 5f
    private val highZoomWidth = 18 to 10f

    private fun baseLayerId(sourceId: String) = "${sourceId}_base"

    private fun shadowLayerId(sourceId: String) = "${sourceId}_shadow"

    private fun isLineEndRounded(): Boolean {
        return context.resources.getBoolean(R.bool.route_is_line_end_rounded)
    }

    private fun hasShadow(): Boolean {
        return context.resources.getBoolean(R.bool.route_has_shadow)
    }

    /**
     * A pattern with fewer than two entries, including an empty array, gives null so the line
     * stays solid.
     */
    private fun dashArray(): PropertyValue<Array<Float>>? {
        val dashArray = context.resources.getIntArray(R.array.route_line_dash_pattern)
            .map { it.toFloat() }

        return if (dashArray.size < 2) {
            null
        } else PropertyFactory.lineDasharray(dashArray.toTypedArray())
    }

    private fun routeColor(): Int {
        return context.getThemeColor(R.attr.colorMapRoute)
    }

    /**
     * With a shadow, the base color is shifted by shiftBlueUp(…, 0.05f) and the width follows the
     * zoom ramp. Without a shadow, the line keeps a fixed width of 6.
     */
    private fun createBaseLayer(layerId: String, sourceId: String, lineStyles: Array<PropertyValue<String>>): LineLayer {
        var routeColor = routeColor()
        if (hasShadow()) routeColor = shiftBlueUp(routeColor, 0.05f)

        return LineLayer(baseLayerId(layerId), sourceId).apply {
            withProperties(*lineStyles, PropertyFactory.lineColor(routeColor), createBaseWidth())
            // The dash pattern is set after withProperties and only when dashArray returns a
            // value.
            dashArray()?.let { setProperties(it) }
        }
    }

    /**
     * Returns null when shadows are off, so getLayers then returns only the base layer.
     */
    private fun createShadowLayer(layerId: String, sourceId: String, lineStyles: Array<PropertyValue<String>>): LineLayer? {
        if (!hasShadow()) return null

        return LineLayer(shadowLayerId(layerId), sourceId).apply {
            // The gap width uses the same ramp as the base line, so the shadow strokes run along
            // both outside edges of the base line instead of covering it.
            val shadowWidth = Expression.interpolate(
                Expression.linear(),
                Expression.zoom(),
                Expression.stop(lowZoomWidth.first, lowZoomWidth.second),
                Expression.stop(highZoomWidth.first, highZoomWidth.second)
            )

            withProperties(
                PropertyFactory.lineGapWidth(shadowWidth),
                *lineStyles,
                PropertyFactory.lineColor(shiftBlueDown(routeColor(), 0.15f)),
                createShadowWidth()
            )
        }
    }

    private fun createBaseWidth(): PropertyValue<*> {
        return if (hasShadow()) {
            PropertyFactory.lineWidth(
                Expression.interpolate(
                    Expression.linear(),
                    Expression.zoom(),
                    Expression.stop(lowZoomWidth.first, lowZoomWidth.second),
                    Expression.stop(highZoomWidth.first, highZoomWidth.second)
                )
            )
        } else PropertyFactory.lineWidth(6f)
    }

    /**
     * The shadow stroke is thin: at zoom 16 it is 1.5, halfway between the stops 1 and 2.
     */
    private fun createShadowWidth(): PropertyValue<Expression> {
        return PropertyFactory.lineWidth(
            Expression.interpolate(
                Expression.linear(),
                Expression.zoom(),
                Expression.stop(14, 1f),
                Expression.stop(18, 2f)
            )
        )
    }

    /**
     * The base layer comes first in the list, and the shadow follows when it exists.
     */
    fun getLayers(layerId: String, sourceId: String): List<LineLayer> {
        val lineStyles = if (isLineEndRounded()) arrayOf(
            PropertyFactory.lineCap("round"),
            PropertyFactory.lineJoin("round")
        ) else emptyArray()

        val baseLayer = createBaseLayer(layerId, sourceId, lineStyles)
        val shadowLayer = createShadowLayer(layerId, sourceId, lineStyles)

        return if (shadowLayer == null) listOf(baseLayer) else listOf(baseLayer, shadowLayer)
    }

    /**
     * The ids match getLayers only when hasShadow gives the same answer at both calls.
     */
    fun getLayerIds(baseId: String): List<String> {
        return if (hasShadow()) listOf(
            baseLayerId(baseId),
            shadowLayerId(baseId)
        ) else listOf(
            baseLayerId(baseId)
        )
    }
}
