package com.quavedor.common

import android.content.Context
import app.config.map.MapboxSetup
import com.mapbox.geojson.Point
import space.electra.R

/**
 * Builds the addresses of the static map images (trips, help, other cities) in the static images
 * API's form: <base>/styles/v1/<style>/static/<pins>/<lng,lat,zoom|auto>/<w>x<h>@2x. The image
 * server is a setting: the backend base URL (system property app.baseUrl, else backend_base_url).
 */
class StaticMapUrlBuilder(private val themeColors: ThemeColors, private val mapboxSetup: MapboxSetup) {

    /** A trip's start and end, the map fitted to both. */
    fun buildStaticMapUrl(context: Context, start: Point, end: Point): String? =
        build(context, "${pin(context, start, "a")},${pin(context, end, "b")}/auto")

    /** One position (a reserved or rented vehicle); null without one. */
    fun buildStaticMapUrl(context: Context, position: Point?): String? =
        position?.let { build(context, "${pin(context, it, null)}/auto") }

    /** The area around a point, without pins (a city of the help screen). */
    fun buildCenteredMapUrl(context: Context, center: Point): String =
        build(context, "${center.longitude()},${center.latitude()},$CITY_ZOOM")

    private fun pin(context: Context, point: Point, label: String?): String =
        "pin-s${label?.let { "-$it" }.orEmpty()}+${themeColors.getSecondaryColor(context).removePrefix("#")}" +
            "(${point.longitude()},${point.latitude()})"

    private fun build(context: Context, overlaysAndView: String): String {
        val base = System.getProperty("app.baseUrl") ?: context.getString(R.string.backend_base_url)
        val style = mapboxSetup.getStyleUrl(context).removePrefix("mapbox://styles/").ifEmpty { DEFAULT_STYLE }
        return "${base.trimEnd('/')}/styles/v1/$style/static/$overlaysAndView/${WIDTH}x$HEIGHT@2x"
    }

    private companion object {
        const val DEFAULT_STYLE = "mapbox/streets-v11"
        const val CITY_ZOOM = 10
        const val WIDTH = 600
        const val HEIGHT = 300
    }
}
