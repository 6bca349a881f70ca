package com.quavedor.feature.map.rental.context

import app.config.map.BaseConfig
import com.quavedor.common.isWithinAccuracy
import com.quavedor.location.LocationPermissionChecker
import com.quavedor.location.LocationRepository
import com.mapbox.mapboxsdk.geometry.LatLng
import io.reactivex.Completable
import io.reactivex.Observable

/**
 * Shared location checks for vehicle rental contexts.
 */
class LockedVehicleSharedLogic(
    private val geolocationRepository: LocationRepository,
    private val locationPermissionProvider: LocationPermissionChecker,
    private val userLocationErrorFactory: RentalCache,
    private val config: BaseConfig,
) {
    // Returns null when no last location is known
    private fun checkWithinRange(lng: LatLng, range: ClosedFloatingPointRange<Float>) =
        geolocationRepository.lastLocation?.let { location ->
            if (!location.isWithinAccuracy(lng, range)) {
                // Thrown rather than returned; the flatMapCompletable mapper turns it into the
                // Completable's error.
                throw userLocationErrorFactory.tooFarAwayError()
            }

            // The location lies within the configured range.
            Completable.complete()
        }

    /**
     * Checks the user is within an acceptable proximity of the provided [LatLng].
     *
     * If this rental context has no restrictions specified in [BaseConfig.zoomLevels] then this
     * will be ignored.
     * Otherwise, if a check fails, an error produced by [RentalCache] will be emitted.
     *
     * @param vehiclePosition Observable of the destination location to check proximity to.
     * @return Completable, if the proximity is above a certain threshold, it emits one of the errors shown above.
     */
    fun checkVehicleProximity(vehiclePosition: Observable<LatLng>): Completable =
        config.zoomLevels
            ?.let { range ->
                vehiclePosition.flatMapCompletable { lng ->
                    // Check it is possible to receive a valid last location
                    if (!locationPermissionProvider.isFineLocationGranted()) {
                        // Checked before the location, so a missing permission gets its own dialog
                        // instead of the unavailable one.
                        throw userLocationErrorFactory.permissionDeniedError()
                    } else if (geolocationRepository.lastLocation == null) {
                        // Without a last location, checkWithinRange would return null.
                        throw userLocationErrorFactory.locationUnavailableError()
                    }

                    // Each emitted position is checked, and the first failure ends the stream with
                    // that error.
                    checkWithinRange(lng, range)
                }
            } ?: Completable.complete()
}
