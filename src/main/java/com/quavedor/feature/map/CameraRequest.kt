/*
 * Describes where the map camera should go. Each case carries a safeArea that names the sheet
 * presentation to leave room for. Idle is fixed to DEFAULT. Every other case defaults to DEFAULT,
 * except LatLngToUnobstructedArea, which defaults to BOTTOM_SHEET_PRESENT_WITH_EXTRA_PADDING.
 */
package com.quavedor.feature.map

import com.mapbox.mapboxsdk.geometry.LatLng
import com.mapbox.mapboxsdk.geometry.LatLngBounds

sealed class CameraRequest {
  abstract val safeArea: SheetPresentation

  object Idle : CameraRequest() {
    override val safeArea: SheetPresentation
      get() = SheetPresentation.DEFAULT
  }

  data class LatLngZoomLevel(
    val latLng: LatLng,
    val zoomLevel: Double,
    override val safeArea: SheetPresentation = SheetPresentation.DEFAULT,
  ) : CameraRequest()

  data class BoundingBoxZoom(
    val boundingBox: LatLngBounds,
    override val safeArea: SheetPresentation = SheetPresentation.DEFAULT,
  ) : CameraRequest()

  data class FollowUserUntilMoved(
    override val safeArea: SheetPresentation = SheetPresentation.DEFAULT,
  ) : CameraRequest()

  data class LatLngToUnobstructedArea(
    val latLng: LatLng,
    override val safeArea: SheetPresentation = SheetPresentation.BOTTOM_SHEET_PRESENT_WITH_EXTRA_PADDING,
  ) : CameraRequest()
}
