/*
 * Builds a Maybe that picks one device location for check-out. The remote accuracy settings choose
 * between taking the first streamed fix and a two-stage search. That search wants a fresh fix
 * meeting the desired accuracy, then falls back to a looser accuracy for 500 ms. If neither search
 * finds a fix, the Maybe completes empty. Each stage writes remote debug logs.
 */
package app.checkout

import android.location.Location
import app.configuration.RemoteVariablesStore
import app.modules.logging.RemoteLogs.debugRemote
import com.quavedor.common.filterSomeMaybe
import com.quavedor.common.filterSomeObservable
import com.quavedor.location.LocationRepository
import io.reactivex.Maybe
import io.reactivex.Observable
import timber.log.Timber
import java.util.concurrent.TimeUnit

class CheckoutLocationProvider(
    private val systemTimeDeltaProvider: ElapsedTimer,
    geolocationRepository: LocationRepository,
    appVariables: RemoteVariablesStore
) {

    /**
     * Converts the elapsedSince value, read in timeUnit, into nanoseconds. Since it is called with
     * NANOSECONDS, the value passes through unchanged.
     */
    private fun calculateElapsed(location: Location, timeUnit: TimeUnit): Long {
        return TimeUnit.NANOSECONDS.convert(
            systemTimeDeltaProvider.elapsedSince(location.elapsedRealtimeNanos),
            timeUnit
        )
    }

    /**
     * The accuracy settings are read once, when the object is built. Each subscriber to this cold
     * Maybe runs the chain again.
     */
    val location: Maybe<Location> = run {
        // Without accuracy settings, the first stream element passed through filterSomeMaybe is
        // used, with no freshness or accuracy check.
        val accuracySetup = appVariables.checkoutLocationAccuracy
            ?: return@run geolocationRepository.locationStream.firstElement().filterSomeMaybe()

        val freshAndValid = geolocationRepository.locationStream
            .doOnNext { debugRemote(Timber.tag("Location"), "Unfiltered location at check-out: $it") }
            .filterSomeObservable()
            .filter { calculateElapsed(it, TimeUnit.NANOSECONDS) < accuracySetup.freshnessThreshold.toNanos() }

        // used when no location with the desired accuracy arrives in time
        val fallbackProvider =
            freshAndValid
                .filter { it.accuracy <= accuracySetup.fallbackAccuracy }
                .doOnNext { debugRemote(Timber.tag("Location"), "Fallback location at checkout: $it") }
                .timeout(500L, TimeUnit.MILLISECONDS, Observable.empty<Location>().doOnSubscribe {
                    debugRemote(Timber.tag("Location"), "Fallback location at check-out: null")
                    debugRemote(Timber.tag("Location"), "Used location at check-out: null")
                    debugRemote(Timber.tag("Location"), "Calculated location at check-out: null")
                })

        // The timeout restarts only on fixes that pass the desired-accuracy filter. If none
        // arrives within desiredAccuracyTimeout, it switches to fallbackProvider, which subscribes
        // to freshAndValid anew. Example: desired 10 and fallback 50. A fix at 30 m waits out the
        // timeout. After that, the first fix at or under 50 m within 500 ms is used.
        freshAndValid
            .filter { it.accuracy <= accuracySetup.desiredAccuracy } // first location that meets the desired accuracy
            .timeout(
                accuracySetup.desiredAccuracyTimeout.toNanos(),
                TimeUnit.NANOSECONDS,
                fallbackProvider
            )
            .firstElement()
            .doOnSuccess { debugRemote(Timber.tag("Location"), "Used location at check-out: $it") }
    }.doOnEvent { loc, err ->
        debugRemote(Timber.tag("Location"), "Checkout location selected: $loc error: $err")
    }
}
