/*
 * Closed set of map styles: two singletons, or Url with an optional function.
 */
package app.config.map

sealed class MapStyle {

    object BundledMapStyle : MapStyle()

    object OfflineMapStyle : MapStyle()

    data class Url(val priceRetriever: ((String, Int, String, String) -> String)? = null) : MapStyle()

}
