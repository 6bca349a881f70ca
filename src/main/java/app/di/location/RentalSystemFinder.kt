package app.di.location

import app.rental.config.RentalSystem
import com.quavedor.common.geo.toLatLng
import com.mapbox.mapboxsdk.geometry.LatLng

/**
 * Throws IllegalStateException on an empty list, so callers need at least one system; on equal
 * distances the earlier system wins.
 */
fun List<RentalSystem>.getNearestSystem(
        referenceLatLng: LatLng
) = this
        .minWithOrNull(
                compareBy(
                        // Finds the minimum based on this value
                        // We want the actual distance here between the centre points and the reference lat lng (current location)
                        {
                            it.centerPoint!!.toLatLng().distanceTo(referenceLatLng)
                        }
                )
        ) ?: error("RentalSystems systems were empty")

/**
 * Returns the first system whose bounding box holds the point, or null; overlapping boxes resolve
 * by list order.
 */
fun List<RentalSystem>.systemContainingPosition(
        referenceLatLng: LatLng
) = firstOrNull { it.boundingBox?.contains(referenceLatLng) == true }
