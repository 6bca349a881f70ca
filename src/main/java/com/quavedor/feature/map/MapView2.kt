/*
 * Describes the map screen for its presenter: streams of map selections and camera positions, a
 * readiness check, camera moves and resets, and hiding the loading indicator.
 */
package com.quavedor.feature.map

import com.quavedor.feature.map.annotations.MapSelection
import com.hannesdorfmann.mosby3.mvp.MvpView
import com.mapbox.mapboxsdk.camera.CameraPosition
import io.reactivex.Observable

interface MapView2 : MvpView {
    fun mapSelections(): Observable<MapSelection>

    fun observeCameraPosition(): Observable<CameraPosition>

    fun isMapReady(): Boolean

    fun zoomTo(cameraRequest: CameraRequest, animate: Boolean = false)

    fun hideLoadingIndicator()

    fun resetCamera()
}
