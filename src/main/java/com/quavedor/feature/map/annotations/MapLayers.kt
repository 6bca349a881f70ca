/*
 * Extension helpers that map a camera's zoom to its ZoomLevel band and look up map style layers by
 * fixed ids.
 */
package com.quavedor.feature.map.annotations

import com.mapbox.mapboxsdk.camera.CameraPosition
import com.mapbox.mapboxsdk.maps.Style
import com.mapbox.mapboxsdk.style.layers.Layer
import com.mapbox.mapboxsdk.style.layers.SymbolLayer

val CameraPosition.currentZoomLevel: ZoomLevel
    get() = ZoomLevel.levelForZoom(zoom.toFloat())

/**
 * Null when the layer is absent; a layer of another type throws on the cast.
 */
fun Style.efSystemLabelLayer(): SymbolLayer? =
    getLayer("ef-system-label") as SymbolLayer?

// First label layer for waterways or roads.
fun Style.roadwaysLayer(): Layer? =
    layers.find { it.id == "waterway-label" || it.id == "road-label" }
