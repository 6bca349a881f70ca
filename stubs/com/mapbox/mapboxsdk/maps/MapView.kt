// Stand-ins for the map SDK's view and map (its renderer is native code that can't run here):
// MapView draws a plain map area with the points and lines of its style's sources; MapboxMap keeps
// the camera, style, listeners and settings the code hands it, moves the camera at once and
// answers feature queries from its sources' geometries. The SDK's JVM parts (geometry, camera
// factories, expressions, property values, geojson, turf) stay the served ones.
package com.mapbox.mapboxsdk.maps

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.PointF
import android.graphics.RectF
import android.os.Bundle
import android.util.AttributeSet
import android.widget.FrameLayout
import com.mapbox.geojson.Feature
import com.mapbox.geojson.LineString
import com.mapbox.geojson.MultiPolygon
import com.mapbox.geojson.Point
import com.mapbox.geojson.Polygon
import com.mapbox.mapboxsdk.camera.CameraPosition
import com.mapbox.mapboxsdk.camera.CameraUpdate
import com.mapbox.mapboxsdk.geometry.LatLng
import com.mapbox.mapboxsdk.geometry.LatLngBounds
import com.mapbox.mapboxsdk.geometry.VisibleRegion
import com.mapbox.mapboxsdk.location.LocationComponent
import com.mapbox.mapboxsdk.style.layers.Layer
import com.mapbox.mapboxsdk.style.sources.GeoJsonSource
import com.mapbox.turf.TurfJoins
import kotlin.math.ln
import kotlin.math.max
import kotlin.math.min
import kotlin.math.pow

/**
 * The camera moves by gesture but never from a touch here: only moveByGesture and performClick
 * stand in for taps and drags, where the SDK reads them from touch events.
 */
open class MapView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {
    private val map = MapboxMap(this)
    private val pending = mutableListOf<OnMapReadyCallback>()
    private var created = false
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)
    // the main looper, not View.post: a view not yet attached would hold the callbacks back
    internal val main = android.os.Handler(android.os.Looper.getMainLooper())

    init {
        setWillNotDraw(false)
        setBackgroundColor(Color.rgb(0xE8, 0xEC, 0xE4))
    }

    fun getMapAsync(callback: OnMapReadyCallback) {
        if (created) main.post { callback.onMapReady(map) } else pending.add(callback)
    }

    fun onCreate(savedInstanceState: Bundle?) {
        created = true
        val callbacks = pending.toList()
        pending.clear()
        main.post { callbacks.forEach { it.onMapReady(map) } }
    }

    /**
     * These do nothing here, where the SDK's start, pause and stop its renderer; only onDestroy
     * acts, and a style still loading then never reports.
     */
    fun onStart() = Unit
    fun onResume() = Unit
    fun onPause() = Unit
    fun onStop() = Unit
    fun onLowMemory() = Unit
    fun onDestroy() { map.destroyed = true }
    fun onSaveInstanceState(outState: Bundle) {
        outState.putParcelable("standin.map.camera", map.cameraPosition)
    }

    val isDestroyed get() = map.destroyed

    /**
     * Only GeoJSON sources are drawn, each layer in one colour, points as fixed 8 dp dots and
     * polygons as outer-ring outlines, ignoring the filters, zoom ranges, widths and opacities
     * that the SDK renders.
     */
    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val style = map.currentStyle ?: return
        style.layers.filter { it.isVisible() }.forEach { layer ->
            val source = layer.sourceId?.let { style.getSource(it) } as? GeoJsonSource ?: return@forEach
            paint.color = layer.displayColor()
            source.features().forEach { feature -> drawGeometry(canvas, feature) }
        }
    }

    private fun drawGeometry(canvas: Canvas, feature: Feature) {
        val projection = map.projection
        fun p(point: Point) = projection.toScreenLocation(LatLng(point.latitude(), point.longitude()))
        when (val g = feature.geometry()) {
            is Point -> p(g).let { canvas.drawCircle(it.x, it.y, 8 * resources.displayMetrics.density, paint) }
            is LineString -> g.coordinates().map(::p).zipWithNext { a, b -> canvas.drawLine(a.x, a.y, b.x, b.y, paint) }
            is Polygon -> g.outer()?.coordinates()?.map(::p)?.zipWithNext { a, b -> canvas.drawLine(a.x, a.y, b.x, b.y, paint) }
            else -> Unit
        }
    }
}

class MapboxMap internal constructor(private val view: MapView) {
    internal var destroyed = false
    internal var currentStyle: Style? = null
    private val styleCallbacks = mutableListOf<Style.OnStyleLoaded>()

    var cameraPosition: CameraPosition = CameraPosition.Builder().target(LatLng(0.0, 0.0)).zoom(1.0).build()
        set(value) {
            field = value
            view.invalidate()
        }

    var minZoomLevel = 0.0
    var maxZoomLevel = 22.0
    val uiSettings = UiSettings()
    val projection = Projection(view, this)
    val locationComponent = LocationComponent(this)
    private var padding = intArrayOf(0, 0, 0, 0)

    private val moveStarted = mutableListOf<OnCameraMoveStartedListener>()
    private val moving = mutableListOf<OnCameraMoveListener>()
    private val idle = mutableListOf<OnCameraIdleListener>()
    private val clicks = mutableListOf<OnMapClickListener>()

    fun interface OnMapClickListener { fun onMapClick(point: LatLng): Boolean }
    fun interface OnCameraMoveStartedListener {
        fun onCameraMoveStarted(reason: Int)
        companion object {
            const val REASON_API_GESTURE = 1
            const val REASON_DEVELOPER_ANIMATION = 2
            const val REASON_API_ANIMATION = 3
        }
    }
    fun interface OnCameraMoveListener { fun onCameraMove() }
    fun interface OnCameraIdleListener { fun onCameraIdle() }
    interface CancelableCallback {
        fun onCancel()
        fun onFinish()
    }

    fun setStyle(uri: String, callback: Style.OnStyleLoaded? = null) = setStyle(Style.Builder().fromUri(uri), callback)

    @JvmOverloads
    fun setStyle(builder: Style.Builder, callback: Style.OnStyleLoaded? = null) {
        val loaded = builder.build(this)
        currentStyle = loaded
        view.main.post {
            if (destroyed) return@post
            loaded.fullyLoaded = true
            callback?.onStyleLoaded(loaded)
            styleCallbacks.toList().also { styleCallbacks.clear() }.forEach { it.onStyleLoaded(loaded) }
            view.invalidate()
        }
    }

    val style: Style? get() = currentStyle?.takeIf { it.fullyLoaded }

    fun getStyle(callback: Style.OnStyleLoaded) {
        style?.let { callback.onStyleLoaded(it) } ?: styleCallbacks.add(callback)
    }

    fun moveCamera(update: CameraUpdate) = move(update, OnCameraMoveStartedListener.REASON_DEVELOPER_ANIMATION, null)

    fun moveCamera(update: CameraUpdate, callback: CancelableCallback?) = move(update, OnCameraMoveStartedListener.REASON_DEVELOPER_ANIMATION, callback)

    @JvmOverloads
    fun easeCamera(update: CameraUpdate, durationMs: Int = 300, callback: CancelableCallback? = null) =
        move(update, OnCameraMoveStartedListener.REASON_API_ANIMATION, callback)

    fun animateCamera(update: CameraUpdate) = move(update, OnCameraMoveStartedListener.REASON_API_ANIMATION, null)

    fun animateCamera(update: CameraUpdate, callback: CancelableCallback?) = move(update, OnCameraMoveStartedListener.REASON_API_ANIMATION, callback)

    fun animateCamera(update: CameraUpdate, durationMs: Int, callback: CancelableCallback?) =
        move(update, OnCameraMoveStartedListener.REASON_API_ANIMATION, callback)

    /** The camera goes to the new position at once; the listeners hear a start, a move and an idle. */
    private fun move(update: CameraUpdate, reason: Int, callback: CancelableCallback?) {
        val target = update.getCameraPosition(this) ?: return
        moveStarted.toList().forEach { it.onCameraMoveStarted(reason) }
        // As the SDK: the fields an update leaves unset (-1, no target) keep the camera's current value.
        val old = cameraPosition
        cameraPosition = CameraPosition.Builder(target).target(target.target ?: old.target)
            .bearing(if (target.bearing < 0) old.bearing else target.bearing).tilt(if (target.tilt < 0) old.tilt else target.tilt)
            .zoom((if (target.zoom < 0) old.zoom else target.zoom).coerceIn(minZoomLevel, maxZoomLevel)).build()
        moving.toList().forEach { it.onCameraMove() }
        callback?.onFinish()
        idle.toList().forEach { it.onCameraIdle() }
    }

    /** Simulates the user dragging the map to [target] (a gesture: listeners hear REASON_API_GESTURE). */
    fun moveByGesture(target: CameraPosition) {
        moveStarted.toList().forEach { it.onCameraMoveStarted(OnCameraMoveStartedListener.REASON_API_GESTURE) }
        cameraPosition = target
        moving.toList().forEach { it.onCameraMove() }
        idle.toList().forEach { it.onCameraIdle() }
    }

    /** Simulates a tap at [point]; true when a listener consumed it. */
    fun performClick(point: LatLng): Boolean = clicks.toList().any { it.onMapClick(point) }

    @JvmOverloads
    fun getCameraForLatLngBounds(bounds: LatLngBounds, padding: IntArray = intArrayOf(0, 0, 0, 0), bearing: Double = 0.0, tilt: Double = 0.0): CameraPosition {
        val width = max(1, view.width - padding[0] - padding[2]).toDouble()
        val height = max(1, view.height - padding[1] - padding[3]).toDouble()
        val dx = (Projection.mercatorX(bounds.lonEast) - Projection.mercatorX(bounds.lonWest)).coerceAtLeast(1e-9)
        val dy = (Projection.mercatorY(bounds.latSouth) - Projection.mercatorY(bounds.latNorth)).coerceAtLeast(1e-9)
        val zoom = min(ln(width / (Projection.TILE * dx)) / ln(2.0), ln(height / (Projection.TILE * dy)) / ln(2.0))
        return CameraPosition.Builder().target(bounds.center).zoom(zoom.coerceIn(minZoomLevel, maxZoomLevel))
            .bearing(bearing).tilt(tilt).build()
    }

    /**
     * Stored but read by nothing here, so projection and camera keep the view's centre; in the SDK
     * padding shifts it.
     */
    fun setPadding(left: Int, top: Int, right: Int, bottom: Int) { padding = intArrayOf(left, top, right, bottom) }

    fun addOnCameraMoveStartedListener(l: OnCameraMoveStartedListener) { moveStarted.add(l) }
    fun removeOnCameraMoveStartedListener(l: OnCameraMoveStartedListener) { moveStarted.remove(l) }
    fun addOnCameraMoveListener(l: OnCameraMoveListener) { moving.add(l) }
    fun removeOnCameraMoveListener(l: OnCameraMoveListener) { moving.remove(l) }
    fun addOnCameraIdleListener(l: OnCameraIdleListener) { idle.add(l) }
    fun removeOnCameraIdleListener(l: OnCameraIdleListener) { idle.remove(l) }
    fun addOnMapClickListener(l: OnMapClickListener) { clicks.add(l) }
    fun removeOnMapClickListener(l: OnMapClickListener) { clicks.remove(l) }

    /** The features of the given layers' sources at [point] (points within 24 dp, polygons containing it). */
    fun queryRenderedFeatures(point: PointF, vararg layerIds: String): List<Feature> {
        val slop = 24 * view.resources.displayMetrics.density
        val latLng = projection.fromScreenLocation(point)
        val here = Point.fromLngLat(latLng.longitude, latLng.latitude)
        return featuresOf(layerIds).filter { feature ->
            when (val g = feature.geometry()) {
                is Point -> projection.toScreenLocation(LatLng(g.latitude(), g.longitude())).let { s ->
                    (s.x - point.x).pow(2) + (s.y - point.y).pow(2) <= slop * slop
                }
                is Polygon -> TurfJoins.inside(here, g)
                is MultiPolygon -> TurfJoins.inside(here, g)
                else -> false
            }
        }
    }

    /** The features of the given layers' sources inside [rect]. */
    fun queryRenderedFeatures(rect: RectF, vararg layerIds: String): List<Feature> = featuresOf(layerIds).filter { feature ->
        (feature.geometry() as? Point)?.let { g -> projection.toScreenLocation(LatLng(g.latitude(), g.longitude())).let { rect.contains(it.x, it.y) } } ?: false
    }

    private fun featuresOf(layerIds: Array<out String>): List<Feature> {
        val s = currentStyle ?: return emptyList()
        val layers = if (layerIds.isEmpty()) s.layers else layerIds.mapNotNull { s.getLayer(it) }
        return layers.filter { it.isVisible() }.flatMap { layer -> (layer.sourceId?.let { s.getSource(it) } as? GeoJsonSource)?.features().orEmpty() }
    }
}

/** Web Mercator between the camera and the view's pixels (512 px tiles, as the SDK). */
class Projection internal constructor(private val view: MapView, private val map: MapboxMap) {
    private fun scale() = TILE * 2.0.pow(map.cameraPosition.zoom)

    /**
     * Bearing and tilt are left out, so a rotated or tilted camera projects as a flat north-up
     * one, unlike the SDK; visibleRegion inherits this.
     */
    fun toScreenLocation(latLng: LatLng): PointF {
        val target = map.cameraPosition.target ?: LatLng(0.0, 0.0)
        val x = (mercatorX(latLng.longitude) - mercatorX(target.longitude)) * scale() + view.width / 2.0
        val y = (mercatorY(latLng.latitude) - mercatorY(target.latitude)) * scale() + view.height / 2.0
        return PointF(x.toFloat(), y.toFloat())
    }

    fun fromScreenLocation(point: PointF): LatLng {
        val target = map.cameraPosition.target ?: LatLng(0.0, 0.0)
        val mx = mercatorX(target.longitude) + (point.x - view.width / 2.0) / scale()
        val my = mercatorY(target.latitude) + (point.y - view.height / 2.0) / scale()
        return LatLng(latitude(my), mx * 360.0 - 180.0)
    }

    val visibleRegion: VisibleRegion
        get() {
            val w = view.width.toFloat()
            val h = view.height.toFloat()
            val farLeft = fromScreenLocation(PointF(0f, 0f))
            val farRight = fromScreenLocation(PointF(w, 0f))
            val nearLeft = fromScreenLocation(PointF(0f, h))
            val nearRight = fromScreenLocation(PointF(w, h))
            val bounds = LatLngBounds.Builder().include(farLeft).include(farRight).include(nearLeft).include(nearRight).build()
            return VisibleRegion(farLeft, farRight, nearLeft, nearRight, bounds)
        }

    fun getMetersPerPixelAtLatitude(latitude: Double): Double =
        kotlin.math.cos(Math.toRadians(latitude)) * 2 * Math.PI * 6_378_137.0 / scale()

    companion object {
        const val TILE = 512.0
        fun mercatorX(longitude: Double) = (longitude + 180.0) / 360.0
        fun mercatorY(latitude: Double): Double {
            val s = kotlin.math.sin(Math.toRadians(latitude.coerceIn(-85.0511, 85.0511)))
            return 0.5 - ln((1 + s) / (1 - s)) / (4 * Math.PI)
        }
        fun latitude(mercatorY: Double) = Math.toDegrees(kotlin.math.atan(kotlin.math.sinh(Math.PI * (1 - 2 * mercatorY))))
    }
}

/** Keeps the ornament settings the code makes. */
class UiSettings internal constructor() {
    /**
     * These are only kept: no ornament is drawn and no gesture is gated by them here, unlike the
     * SDK.
     */
    var isCompassEnabled = true
    var isLogoEnabled = true
    var isAttributionEnabled = true
    var isRotateGesturesEnabled = true
    var isTiltGesturesEnabled = true
    var isZoomGesturesEnabled = true
    var isScrollGesturesEnabled = true
    val attributionMargins = IntArray(4)
    val logoMargins = IntArray(4)
    val compassMargins = IntArray(4)

    fun setAttributionMargins(left: Int, top: Int, right: Int, bottom: Int) = set(attributionMargins, left, top, right, bottom)
    fun setLogoMargins(left: Int, top: Int, right: Int, bottom: Int) = set(logoMargins, left, top, right, bottom)
    fun setCompassMargins(left: Int, top: Int, right: Int, bottom: Int) = set(compassMargins, left, top, right, bottom)
    fun getAttributionMarginBottom() = attributionMargins[3]
    fun getLogoMarginBottom() = logoMargins[3]
    fun getAttributionMarginLeft() = attributionMargins[0]
    fun getAttributionMarginTop() = attributionMargins[1]
    fun getAttributionMarginRight() = attributionMargins[2]
    fun getLogoMarginLeft() = logoMargins[0]
    fun getLogoMarginTop() = logoMargins[1]
    fun getLogoMarginRight() = logoMargins[2]

    private fun set(m: IntArray, vararg values: Int) = values.forEachIndexed { i, v -> m[i] = v }
}
