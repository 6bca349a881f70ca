// Stand-in for the map SDK's location component (it draws the puck with the native renderer that
// can't run here): keeps its activation, enabled state, camera and render modes, the last location
// it was given, and tells the camera-tracking listeners when the mode changes.
package com.mapbox.mapboxsdk.location

import android.content.Context
import android.location.Location
import com.mapbox.android.core.location.LocationEngine
import com.mapbox.mapboxsdk.camera.CameraPosition
import com.mapbox.mapboxsdk.location.modes.CameraMode
import com.mapbox.mapboxsdk.location.modes.RenderMode
import com.mapbox.mapboxsdk.maps.MapboxMap
import com.mapbox.mapboxsdk.maps.Style

class LocationComponent internal constructor(private val map: MapboxMap) {
    var isLocationComponentActivated = false
        private set
    var isLocationComponentEnabled = false
    var lastKnownLocation: Location? = null
        private set
    var locationComponentOptions: LocationComponentOptions? = null
        private set
    var renderMode: Int = RenderMode.NORMAL
    private val trackingListeners = mutableListOf<OnCameraTrackingChangedListener>()

    var cameraMode: Int = CameraMode.NONE
        set(value) {
            field = value
            trackingListeners.toList().forEach { it.onCameraTrackingChanged(value) }
            if (value == CameraMode.NONE) trackingListeners.toList().forEach { it.onCameraTrackingDismissed() }
        }

    @JvmOverloads
    fun activateLocationComponent(context: Context, style: Style, engine: LocationEngine? = null, options: LocationComponentOptions? = null) {
        isLocationComponentActivated = true
        locationComponentOptions = options
    }

    fun zoomWhileTracking(zoomLevel: Double) {
        map.cameraPosition = CameraPosition.Builder(map.cameraPosition).zoom(zoomLevel).build()
    }

    fun forceLocationUpdate(location: Location?) {
        lastKnownLocation = location
    }

    fun addOnCameraTrackingChangedListener(l: OnCameraTrackingChangedListener) { trackingListeners.add(l) }
    fun removeOnCameraTrackingChangedListener(l: OnCameraTrackingChangedListener) { trackingListeners.remove(l) }
}
