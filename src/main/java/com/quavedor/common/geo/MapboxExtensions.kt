/*
 * Kotlin helpers for Mapbox. They add images and layer groups to a Style, convert between LatLng
 * and Point, and clear layer filters. They also wrap camera listeners as Flowables that detach
 * their listeners on cancellation, and cameraTarget turns the private start/idle stream into
 * camera positions.
 */
package com.quavedor.common.geo

import android.graphics.Bitmap
import com.quavedor.common.createFlowable
import com.mapbox.geojson.Feature
import com.mapbox.geojson.Point
import com.mapbox.mapboxsdk.camera.CameraPosition
import com.mapbox.mapboxsdk.geometry.LatLng
import com.mapbox.mapboxsdk.maps.MapView
import com.mapbox.mapboxsdk.maps.MapboxMap
import com.mapbox.mapboxsdk.maps.Style
import com.mapbox.mapboxsdk.style.layers.CircleLayer
import com.mapbox.mapboxsdk.style.layers.Layer
import com.mapbox.mapboxsdk.style.layers.SymbolLayer
import io.reactivex.BackpressureStrategy
import io.reactivex.Flowable
import java.util.concurrent.TimeUnit

fun Style.addImages(images: Map<String, Bitmap>) {
    // The Style call needs a HashMap, so a map that already is one passes through unchanged and
    // any other map is copied.
    addImages(images as? HashMap ?: HashMap(images))
}

fun Style.addLayersBelow(below: String, vararg layers: Layer) {
    // Each insert lands directly below `below`, so adding in reverse leaves the first argument on
    // top: for (a, b) the order from bottom to top is b, a, below.
    layers.indices.reversed().forEach { addLayerBelow(layers[it], below) }
}

fun Style.addLayersAbove(above: String, layers: Collection<Layer>) {
    // Each layer lands directly above `above`, so for [a, b] the order from bottom to top is
    // above, b, a.
    layers.forEach { layer ->
        addLayerAbove(layer, above)
    }
}

fun MapboxMap.queryRenderedFeatures(
    point: LatLng,
    vararg layersIds: String
): List<Feature> {
    return queryRenderedFeatures(projection.toScreenLocation(point), *layersIds)
}

/**
 * Throws IllegalArgumentException with this message when no style has been set.
 */
fun MapboxMap.requireStyle(): Style = requireNotNull(style) {
    "Style is required did you forget to set style?"
}

/**
 * LatLng takes latitude first while Point.fromLngLat takes longitude first; altitude carries over
 * in both directions.
 */
fun Point.toLatLng(): LatLng = LatLng(latitude(), longitude(), altitude())

fun LatLng.toPoint(): Point = Point.fromLngLat(longitude, latitude, altitude)

fun CircleLayer.clearCircleFilter() {
    // A literal true filter lets every feature through, which undoes any earlier filtering.
    filter = CLEAR_FILTER_VALUE
}

fun SymbolLayer.clearSymbolFilter() {
    filter = CLEAR_FILTER_VALUE
}

private val CLEAR_FILTER_VALUE by lazy {
    com.mapbox.mapboxsdk.style.expressions.Expression.literal(true)
}

private fun MapboxMap.cameraMoveStartEndObservable(): Flowable<Unit> {
    // Emits on both move start and idle. LATEST keeps only the newest pending signal, and
    // cancelling removes both listeners.
    return createFlowable(BackpressureStrategy.LATEST) { emitter ->
        val onCameraStarted = MapboxMap.OnCameraMoveStartedListener {
            emitter.onNext(Unit)
        }

        val onCameraIdle = MapboxMap.OnCameraIdleListener {
            emitter.onNext(Unit)
        }

        emitter.setCancellable {
            removeOnCameraMoveStartedListener(onCameraStarted)
            removeOnCameraIdleListener(onCameraIdle)
        }

        addOnCameraMoveStartedListener(onCameraStarted)
        addOnCameraIdleListener(onCameraIdle)
    }
}

fun MapboxMap.cameraMoveStartedByUserObservable(): Flowable<Unit> {
    return createFlowable(BackpressureStrategy.LATEST) { emitter ->
        val onCameraMoveStarted = MapboxMap.OnCameraMoveStartedListener { reason ->
            // only gesture (1) and API animation (3) moves
            if (reason == 1
                || reason == 3
            ) {
                emitter.onNext(Unit)
            }
        }

        emitter.setCancellable {
            this.removeOnCameraMoveStartedListener(onCameraMoveStarted)
        }

        addOnCameraMoveStartedListener(onCameraMoveStarted)
    }
}

fun MapboxMap.cameraTarget(): Flowable<CameraPosition> {
    // Retries once on error. throttleLatest with emitLast true still delivers the final idle
    // signal. cameraPosition is read as each signal passes, and distinctUntilChanged drops equal
    // positions, such as a start and an idle with no movement between them.
    return cameraMoveStartEndObservable()
        .retry(1L)
        .throttleLatest(100L, TimeUnit.MILLISECONDS, true)
        .map { cameraPosition }
        .distinctUntilChanged()
}

fun MapView.getMapAsyncWithStyle(
    styleUrl: String,
    callback: StyleCallback
) = getMapAsync { map ->
        val builder = Style.Builder()
        builder.fromUri(styleUrl)

        // The callback runs only after the map is ready and the style from styleUrl has loaded.
        map.setStyle(builder) { style ->
            callback.onStyleReady(
                map,
                style
            )
        }
    }

// Converts a property value into a layout property value, keeping its expression when present.
fun com.mapbox.mapboxsdk.style.layers.PropertyValue<*>.mapboxFixTransformToLayoutPropertyValue(): com.mapbox.mapboxsdk.style.layers.LayoutPropertyValue<Any> =
    com.mapbox.mapboxsdk.style.layers.LayoutPropertyValue(name, if (isExpression) expression else value)

// The argument form of the above (the layer animators call it so).
@JvmName("layoutPropertyValueOf")
fun mapboxFixTransformToLayoutPropertyValue(value: com.mapbox.mapboxsdk.style.layers.PropertyValue<*>) = value.mapboxFixTransformToLayoutPropertyValue()
