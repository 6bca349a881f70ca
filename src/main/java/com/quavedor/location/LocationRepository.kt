/*
 * Keeps the latest location and the settings-resolved flag in two BehaviorSubjects, fed by
 * postLocation and setSettingsResolved. locationResults combines them and maps each pair through
 * LocationStateMapper into a Result: success once settings are resolved, otherwise a settings or
 * permission failure. currentLocation emits only moves of at least 100 m from the last kept fix.
 * Both derived streams share one upstream subscription and replay their latest value to new
 * subscribers.
 */
package com.quavedor.location

import android.location.Location
import com.quavedor.common.Optional
import com.quavedor.common.error.UiConvertibleThrowable
import com.quavedor.common.toOptional
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.SingleSource
import io.reactivex.functions.BiFunction
import io.reactivex.functions.Function
import io.reactivex.rxkotlin.Observables
import io.reactivex.subjects.BehaviorSubject

class LocationRepository(
    locationPermissionProvider: LocationPermissionChecker,
    resolvableLocationSettingsErrorProvider: ResolvableErrorSource
) {

    /**
     * Starts as None so combineLatest and lastLocation have a value before the first fix.
     */
    private val locationSubject =
        BehaviorSubject.createDefault<Optional<Location>>(Optional.None)

    private val settingsResolvedSubject = BehaviorSubject.createDefault(false)

    /**
     * Both subjects have defaults, so the first pair (None, false) is emitted on subscribe.
     * switchMapSingle drops a pending check when a newer pair arrives. replay(1).refCount() shares
     * the chain while there are subscribers and disconnects when the last one leaves.
     */
    val locationResults = Observables
        .combineLatest(locationSubject, settingsResolvedSubject)
        .switchMapSingle(
            LocationStateMapper(
                locationPermissionProvider,
                resolvableLocationSettingsErrorProvider
            )
        )
        .distinctUntilChanged()
        .replay(1)
        .refCount()

    val locationStream: Observable<Optional<Location>> = locationSubject

    /**
     * scan passes the first item through and then folds each new fix with the reducer. For
     * example, with None then A, A is emitted. A fix B 40 m from A keeps A, and
     * distinctUntilChanged suppresses the repeat. A fix C 150 m from A is emitted. Distance is
     * measured from the last kept fix, not from the last posted one.
     */
    val currentLocation = locationStream
        .scan(
            LocationDistanceReducer()
        )
        .distinctUntilChanged()
        .replay(1)
        .refCount()

    /**
     * Null when the latest posted location was null.
     */
    val lastLocation: Location?
        get() {
            return locationSubject.value?.unwrap()
        }

    fun setSettingsResolved(resolved: Boolean) {
        settingsResolvedSubject.onNext(resolved)
    }

    /**
     * Null is wrapped as Optional.None because RxJava 2 subjects reject null items.
     */
    fun postLocation(location: Location?) {
        val message = "New location posted: $location"
        locationSubject.onNext(location.toOptional())
    }

    internal class LocationDistanceReducer: BiFunction<Optional<Location>, Optional<Location>, Optional<Location>> {
        // 100 meters
        private val newLocationThreshold = 100.0

        override fun apply(old: Optional<Location>, current: Optional<Location>): Optional<Location> {
            val oldLocation = old.toNullable()
            val newLocation = current.toNullable()

            // With both fixes present, the distance in meters decides. Otherwise, two nulls count
            // as unchanged and keep old, while a change between null and a fix takes current.
            val isBelowThreshold = if (oldLocation != null && newLocation != null) {
                oldLocation.distanceTo(newLocation) < newLocationThreshold
            }
            else oldLocation == newLocation

            return if (isBelowThreshold) old else current
        }
    }

    private class LocationStateMapper(
        private val locationPermissionChecker: LocationPermissionChecker,
        private val resolvableErrorSource: ResolvableErrorSource
    ): Function<Pair<Optional<Location>, Boolean>, SingleSource<out Result<Location?>>> {
        private object ResolvableErrorMapper: Function<AndroidLocationResolvableException, UiConvertibleThrowable> {
            override fun apply(error: AndroidLocationResolvableException): UiConvertibleThrowable {
                return LocationError.ResolvableSettingsError.createResolvableError(error.resolution)
            }
        }

        private object ErrorToResultMapper: Function<UiConvertibleThrowable, Result<Location?>> {
            override fun apply(error: UiConvertibleThrowable): Result<Location?> {
                return Result.failure(error)
            }
        }

        /**
         * Settings resolved gives success with the location, which may be null. With fine
         * permission granted, an emitted resolvable exception becomes a failure carrying a
         * LocationSettingsError, and no emission gives success with the location. Without the
         * permission, the result is a permission failure.
         */
        override fun apply(state: Pair<Optional<Location>, Boolean>): SingleSource<out Result<Location?>> {
            val (locationOpt, areSettingsResolved) = state

            val location = locationOpt.unwrap()

            return when {
                areSettingsResolved -> Single.just(Result.success(location))
                locationPermissionChecker.isFineLocationGranted() -> resolvableErrorSource
                    .resolvableErrors
                    .map(ResolvableErrorMapper)
                    .map(ErrorToResultMapper)
                    .toSingle(Result.success(location))
                else -> Single.just(Result.failure(LocationError.PermissionError.createPermissionError()))
            }
        }
    }
}
