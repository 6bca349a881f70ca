/*
 * Maps rental systems plus an optional user location to the first system whose bounding box
 * contains that location. No location, no match, or systems without a bounding box all give None,
 * and list order decides between overlapping boxes.
 */
package app.di.location

import android.location.Location
import app.rental.config.RentalSystem
import com.quavedor.common.Optional
import com.quavedor.common.toLatLng
import com.quavedor.common.toOptional
import io.reactivex.functions.Function

internal object PhysicalSystemMapper : Function<Pair<List<RentalSystem>, Optional<Location>>, Optional<RentalSystem>> {
    override fun apply(systemsWithLocation: Pair<List<RentalSystem>, Optional<Location>>): Optional<RentalSystem> {
        val (systems, maybeLocation) = systemsWithLocation
        return when (val location = maybeLocation.unwrap()) {
            null -> Optional.None
            else -> systems.systemContainingPosition(location.toLatLng()).toOptional()
        }
    }
}
