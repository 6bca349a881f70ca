/*
 * Builds the rental-system streams from configuration, the device location stream and camera
 * moves. Configuration feeds systems. Combined with location, systems give physicalSystem
 * (bounding-box match) and closestSystem (nearest centre), and combined with camera centres pushed
 * through updateCameraCenter they give systemAtCamera. userRentalSystem merges systems,
 * physicalSystem and the user profile, preferring the system the user stands in over the one they
 * last rented from; physicalSystem and closestSystem connect at construction, so location is
 * consumed from then on.
 */
package app.di.location

import app.configuration.ConfigurationRepository
import app.profile.ProfileRepository
import app.rental.config.RentalSystem
import com.quavedor.common.Optional
import com.quavedor.common.toOptional
import com.quavedor.data.profile.model.UserProfile
import com.quavedor.location.LocationRepository
import com.mapbox.mapboxsdk.geometry.LatLng
import io.reactivex.Observable
import io.reactivex.functions.Function3
import io.reactivex.rxkotlin.Observables
import io.reactivex.subjects.BehaviorSubject
import java.util.concurrent.TimeUnit

class RentalSystemStore(
        configurationRepository: ConfigurationRepository,
        geolocationRepository: LocationRepository,
        userProfileRepository: ProfileRepository
) {

    /**
     * Holds the latest camera centre, so systemAtCamera emits nothing beyond its initial None
     * until this has a value.
     */
    private val latLngSubject = BehaviorSubject.create<LatLng>()

    val systems = configurationRepository
            .configuration
            .map(ConfigurationSystemsMapper)

    val systemsOptional = configurationRepository
            .optionalConfiguration
            .map(OptionalConfigurationMapper)

    /**
     * Lazy and auto-connected on the first subscriber; debounce collapses camera moves within 250
     * ms, and the None filter keeps the last found system while the camera is outside all systems.
     */
    val systemAtCamera by lazy {
        Observables
                .combineLatest(systems, latLngSubject)
                .debounce(250, TimeUnit.MILLISECONDS)
                .map(SystemAtCenterMapper)
                .filter(NotEmptyFilter)
                .distinctUntilChanged()
                .startWith(Optional.None)
                .doOnNext(DisplayedSystemLogger)
                .replay(1)
                .autoConnect()
    }

    // Combine systems with user location updates, shared by physicalSystem and closestSystem
    private val systemsWithLocation = Observables
            .combineLatest(systems, geolocationRepository.locationStream)
            .debounce(250, TimeUnit.MILLISECONDS)
            .replay(1)
            .refCount()

    /**
     * A mapped None passes distinctUntilChanged even after the startWith None, so subscribers may
     * see None twice.
     */
    val physicalSystem = systemsWithLocation
            .map(PhysicalSystemMapper)
            .distinctUntilChanged()
            .startWith(Optional.None)
            .doOnNext(PhysicalSystemLogger)
            .replay(1)
            .apply { connect() }

    /**
     * Here startWith precedes distinctUntilChanged, so a first mapped None right after the initial
     * None is dropped.
     */
    val closestSystem = systemsWithLocation
            .map(ClosestSystemMapper)
            .startWith(Optional.None)
            .distinctUntilChanged()
            .doOnNext(ClosestSystemLogger)
            .replay(1)
            .apply { connect() }

    // For the purposes of renting we should use the system we are in, OR the last system we rented from
    val userRentalSystem = Observable.combineLatest(
            systems,
            physicalSystem,
            userProfileRepository.userProfileStream,
            Function3<List<RentalSystem>,
                    Optional<RentalSystem>,
                    Optional<UserProfile>,
                    Optional<RentalSystem>> { systems, physicalSystem, userProfile ->
                // We have to check the physically optional system
                // as well as the users last rental system, and only use one

                resolveUserRentalSystem(systems, physicalSystem.unwrap(), userProfile.unwrap())
                        .toOptional()
            }
    )

    fun getSystemById(id: String) = systems
            .map(SystemByIdMapper(id))

    fun updateCameraCenter(latLng: LatLng) {
        latLngSubject.onNext(latLng)
    }

    /**
     * Example: with no physical system, a profile whose last rental has systemId B, and systems
     * [A, B], this gives B; a null profile gives null.
     */
    private fun resolveUserRentalSystem(
            systems: List<RentalSystem>,
            physicalSystem: RentalSystem?,
            userProfile: UserProfile?
    ) = when {
        // Prefer the physical system first
        physicalSystem != null -> physicalSystem
        else -> systems
                // Find the last system the user has actually rented from
                .find { userProfile != null && it.id == userProfile.lastRental?.systemId }
    }
}
