/*
 * Maps a list of rental systems and the map camera's centre to the first system whose bounding box
 * contains that centre, wrapped as an Optional that is None outside every box.
 */
package app.di.location

import app.rental.config.RentalSystem
import com.quavedor.common.Optional
import com.quavedor.common.toOptional
import com.mapbox.mapboxsdk.geometry.LatLng
import io.reactivex.functions.Function

internal object SystemAtCenterMapper : Function<Pair<List<RentalSystem>, LatLng>, Optional<RentalSystem>> {
    override fun apply(systemsAndCameraLatLng: Pair<List<RentalSystem>, LatLng>): Optional<RentalSystem> =
        systemsAndCameraLatLng.first
            .systemContainingPosition(
                referenceLatLng = systemsAndCameraLatLng.second
            )
            .toOptional()
}
