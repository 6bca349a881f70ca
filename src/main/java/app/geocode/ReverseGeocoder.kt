/*
 * Turns a map point into a short place summary. geocodeAddressSingle asks the Android geocoder for
 * one address, with a five-second timeout. On an error, a timeout or an empty result it
 * substitutes an address that holds only the coordinates. reverseGeocode then maps that address
 * through buildAddressSummary into an optional string.
 */
package app.geocode

import android.location.Address
import android.location.Geocoder
import com.quavedor.common.Optional
import com.quavedor.common.geo.getLatitude
import com.quavedor.common.geo.getLongitude
import com.quavedor.common.toOptional
import com.mapbox.geojson.Point
import io.reactivex.Single
import java.util.Locale
import java.util.concurrent.TimeUnit

class ReverseGeocoder(private val geocoder: Geocoder?) {

    private fun geocodeAddressSingle(point: Point): Single<Address> =
        Single.create<Address> { emitter ->
            // There are three states we have through:
            // 1. exception
            // 2. empty
            // 3. all good
            var results: List<Address>? = null
            try {
                results = geocoder?.getFromLocation(
                    point.getLatitude(),
                    point.getLongitude(),
                    1
                )
            } catch (throwable: Throwable) {
                emitter.onError(throwable)
                return@create
            }

            // A null geocoder leaves results null, so it is treated like an empty result and falls
            // back to the coordinates-only address.
            if (results.isNullOrEmpty()) {
                emitter.onError(
                    IllegalStateException("Address is empty"))
            } else {
                emitter.onSuccess(results.first())
            }
        }.timeout(5, TimeUnit.SECONDS)
            // Fall back to an address holding only the coordinates
            .onErrorReturn {
                Address(Locale.getDefault()).apply {
                    latitude = point.getLatitude()
                    longitude = point.getLongitude()
                }
            }

    private fun buildAddressSummary(address: Address): String? {
        val addressSeparator = """\s*,\s*"""
        val addressParts = address
            .getAddressLine(0)
            ?.split(addressSeparator.toRegex())
        // The last comma-separated part of the first address line is taken as the city. The second
        // part is kept only if it looks like a house number, for example "12a" or "12/3b".
        val city = addressParts?.last()
        val streetNumber =
            addressParts?.getOrNull(1)
                ?.takeIf { it.matches("""\d+[a-zA-Z]*(/\d+[a-zA-Z]*)?""".toRegex()) }

        val summary = listOfNotNull(city, streetNumber)
            .joinToString(separator = ", ")

        // With no address line, city and street number are both null, so the summary is blank and
        // null is returned.
        return if (summary.isBlank()) null else summary
    }

    fun reverseGeocode(
        point: Point
    ): Single<Optional<String>> {
        return geocodeAddressSingle(point)
            .map { buildAddressSummary(it).toOptional() }
    }
}
