/*
 * Maps a pair of rental systems and an optional location to the system whose centre point lies
 * nearest that location. With no location it yields None without reading the list, but with a
 * location and an empty list getNearestSystem throws.
 */
package app.di.location

import android.location.Location
import app.rental.config.RentalSystem
import com.quavedor.common.Optional
import com.quavedor.common.toLatLng
import com.quavedor.common.toOptional
import io.reactivex.functions.Function

internal object ClosestSystemMapper : Function<Pair<List<RentalSystem>, Optional<Location>>, Optional<RentalSystem>> {
    override fun apply(systemsWithLocation: Pair<List<RentalSystem>, Optional<Location>>): Optional<RentalSystem> {
        val (systems, maybeLocation) = systemsWithLocation
        return when (val location = maybeLocation.unwrap()) {
            null -> Optional.None
            else -> systems
                    .getNearestSystem(location.toLatLng())
                    .toOptional()
        }
    }
}
