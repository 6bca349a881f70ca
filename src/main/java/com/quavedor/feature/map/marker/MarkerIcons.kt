/*
 * Declares the icon providers for map markers and collects them in one list that feeds both bitmap
 * loading and listener registration. The list always holds the system icon and the small and large
 * vehicle icons. The two incentive vehicle icons are added only when charging stations are
 * enabled, and the four hub icons only when the data flavor config has settings. Because the list
 * is lazy, both config checks run once, on the first call to any of the three public functions.
 */
package com.quavedor.feature.map.marker

import android.content.Context
import android.graphics.Bitmap
import app.config.map.DefaultConfig
import app.config.map.dataFlavorConfig
import com.quavedor.feature.map.icons.BitmapProvider
import com.quavedor.feature.map.icons.DrawableResourceProvider
import com.quavedor.feature.map.icons.IconDrawableCache
import com.quavedor.feature.map.icons.SingleIconProvider
import space.electra.R

internal object MarkerIcons {

  val systemIcon =
          DrawableResourceProvider(
                  baseResId = R.drawable.marker_dot,
                  iconPrefix = "system_icon",
                  padding = 2,
                  borderWidth = 2,
                  radius = 2,
                  shadowSize = 2,
                  scale = R.style.MarkerStyle_System
          )

  /**
   * The vehicle icons are IconDrawableCache instances, which accept listeners; the
   * DrawableResourceProvider entries do not take part in registration.
   */
  val vehicleIconSmall =
          IconDrawableCache(
                  iconSize = R.drawable.marker_dot,
                  iconPrefix = "vehicle_icon_small",
                  padding = 2,
                  radius = 2,
                  strokeWidth = 2,
                  shadowSize = 2,
                  marginSize = R.style.MarkerStyle_Vehicle
          )

  val incentiveVehicleIconSmall =
          DrawableResourceProvider(
                  baseResId = R.drawable.marker_dot,
                  iconPrefix = "vehicle_icon_small",
                  padding = 2,
                  borderWidth = 2,
                  radius = 2,
                  shadowSize = 2,
                  scale = R.style.MarkerStyle_Incentive_Vehicle
          )

  val vehicleIconLarge =
          IconDrawableCache(
                  iconSize = R.drawable.marker_selected,
                  iconPrefix = "vehicle_icon_large",
                  padding = 2,
                  radius = 1,
                  strokeWidth = 2,
                  shadowSize = 15,
                  marginSize = R.style.MarkerStyle_Vehicle
          )

  val incentiveVehicleIconLarge =
          DrawableResourceProvider(
                  baseResId = R.drawable.marker_selected,
                  iconPrefix = "vehicle_icon_large",
                  padding = 2,
                  borderWidth = 1,
                  radius = 2,
                  shadowSize = 15,
                  scale = R.style.MarkerStyle_Incentive_Vehicle
          )

  /**
   * Hub providers are lazy, so each one is built only when buildMarkerSpecs adds it or a caller
   * reads it directly.
   */
  val hubMarker by lazy {
    SingleIconProvider(
            drawableRes = R.drawable.marker_dot,
            name = "hubMarker",
            defaultColor = R.style.MarkerStyle_Hub,
            drawableWidth = R.dimen.big_hub_marker_width_height,
            drawableHeight = R.dimen.big_hub_marker_width_height
    )
  }

  val hubMarkerIncentive by lazy {
    SingleIconProvider(
            drawableRes = R.drawable.marker_dot,
            name = "hubMarkerIncentive",
            defaultColor = R.style.MarkerStyle_Incentive_Hub,
            drawableWidth = R.dimen.big_hub_marker_width_height,
            drawableHeight = R.dimen.big_hub_marker_width_height
    )
  }

  val hubBubble by lazy {
    SingleIconProvider(
            drawableRes = R.drawable.marker_selected,
            name = "hubBubble",
            defaultColor = R.style.MarkerStyle_Hub
    )
  }

  val hubBubbleIncentive by lazy {
    SingleIconProvider(
            drawableRes = R.drawable.marker_selected,
            name = "hubBubbleIncentive",
            defaultColor = R.style.MarkerStyle_Incentive_Hub
    )
  }

  /**
   * The order of the add calls is the order loadBitmaps visits providers, and that order decides
   * which bitmap wins when two names clash.
   */
  private val markerList by lazy {
    mutableListOf<BitmapProvider>().apply {
      add(systemIcon)
      add(vehicleIconSmall)
      add(vehicleIconLarge)
      addAll(buildIncentiveVehicleMarkers())
      addAll(buildMarkerSpecs())
    }
  }

  // Hub markers are only provided when a data flavor config is set
  private fun buildMarkerSpecs(): Array<SingleIconProvider> =
          if (DefaultConfig.dataFlavorConfig.settings == null) {
            arrayOf()
          } else {

            arrayOf(
                    hubMarker,
                    hubMarkerIncentive,
                    hubBubble,
                    hubBubbleIncentive
            )
          }

  /**
   * Incentive vehicle icons join the list only if charging stations are enabled when markerList is
   * first built; later changes to that setting are not picked up.
   */
  private fun buildIncentiveVehicleMarkers(): Array<DrawableResourceProvider> =
          if (!DefaultConfig.isChargingStationsEnabled) {
            arrayOf()
          } else {
            arrayOf(
                    incentiveVehicleIconSmall,
                    incentiveVehicleIconLarge
            )
          }

  /**
   * Only IconDrawableCache entries receive the listener, which currently means the small and large
   * vehicle icons.
   */
  fun registerIconListener(newMapboxIconListener: IconListener) {
    markerList.filterIsInstance<IconDrawableCache>().forEach { marker ->
      marker.addListener(newMapboxIconListener)
    }
  }

  /**
   * This filters the same list as registerIconListener, so every cache that was given the listener
   * is asked to remove it.
   */
  fun unregisterIconListener(newMapboxIconListener: IconListener) {
    markerList.filterIsInstance<IconDrawableCache>().forEach { marker ->
      marker.removeListener(newMapboxIconListener)
    }
  }

  /**
   * The result is a new map keyed by bitmap name, built from every provider in markerList.
   */
  fun loadBitmaps(context: Context): Map<String, Bitmap> {
    return mutableMapOf<String, Bitmap>().apply {
      // putAll overwrites existing keys, so if two providers produce the same name, the bitmap
      // from the later provider is kept.
      markerList.forEach { marker ->
        putAll(marker.createBitmaps(context))
      }
    }
  }
}
