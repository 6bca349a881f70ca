/*
 * Works out where the map camera should go first. observeTarget combines the user's rental system,
 * the list of systems and the device location, each with a three-second fallback, and passes the
 * first combination to chooseTarget. chooseTarget prefers a street-level zoom on the user when
 * their location lies inside a listed system. Otherwise it frames the user's system, or else all
 * systems together.
 */
package com.quavedor.feature.map

import android.location.Location
import app.di.location.RentalSystemStore
import app.di.location.systemContainingPosition
import app.rental.config.RentalSystem
import com.quavedor.common.Optional
import com.quavedor.common.filterSomeMaybe
import com.quavedor.common.filterSomeObservable
import com.quavedor.common.toLatLng
import com.quavedor.common.toOptional
import com.quavedor.feature.map.annotations.ZoomLevel
import com.quavedor.location.LocationRepository
import com.mapbox.mapboxsdk.geometry.LatLngBounds
import io.reactivex.Maybe
import io.reactivex.Observable
import io.reactivex.rxkotlin.Observables
import java.util.concurrent.TimeUnit

class MapTargetResolver(
    private val systemsController: RentalSystemStore,
    private val geolocationRepository: LocationRepository
) {

    // Falls back to None when the source has not emitted within three seconds.
    private fun <T : Any> Observable<T>.toOptionalWithTimeout(): Observable<Optional<T>> {
        // ambWith keeps whichever side signals first: if the source wins, all its later values
        // flow through; if the timer wins, a single None is emitted and later source values are
        // ignored.
        return this.map { it.toOptional() }
            .ambWith(
                Observable.timer(3L, TimeUnit.SECONDS).map { Optional.None }
            )
    }

    /**
     * Unions the bounding boxes of all systems, skipping those without one, so boxes A and B give
     * A.union(B); a null list, or no boxes at all, gives null.
     */
    private fun buildBoundsTarget(list: List<RentalSystem>?): CameraRequest.BoundingBoxZoom? {
        return list?.fold(null as LatLngBounds?) { bounds, system ->
            system.boundingBox?.let { bounds?.union(it) ?: it } ?: bounds
        }
            ?.let(CameraRequest::BoundingBoxZoom)
    }

    private fun chooseTarget(
        system: RentalSystem?,
        list: List<RentalSystem>?,
        location: Location?,

    ): CameraRequest? {
        val recentLocation = location?.toLatLng()
        val containingSystem = recentLocation?.let { list?.systemContainingPosition(it) }
        return if (recentLocation != null && containingSystem != null) {
            CameraRequest.LatLngZoomLevel(recentLocation, ZoomLevel.STREET.fadeEndFromParent.toDouble())
        } else {
            system?.boundingBox?.let { CameraRequest.BoundingBoxZoom(it) } ?: buildBoundsTarget(list)
        }
    }

    fun observeTarget(): Maybe<CameraRequest> {
        // combineLatest waits for a value from each of the three; firstElement then keeps only the
        // first combined result, so later location or system updates do not change the target.
        return Observables.combineLatest(
            systemsController.userRentalSystem.filterSomeObservable().toOptionalWithTimeout(),
            systemsController.systems.toOptionalWithTimeout(),
            geolocationRepository.locationStream.filterSomeObservable().toOptionalWithTimeout()
        ) { system, systems, location ->
            chooseTarget(system.toNullable(), systems.toNullable(), location.toNullable()).toOptional()
        }
            .firstElement()
            .filterSomeMaybe()
    }
}
