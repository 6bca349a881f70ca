/*
 * Adds a Geo-Position header, built by LocationHeaderFormatter, to each request when
 * LocationProvider has a location. With no location the request goes on unchanged. The location is
 * read afresh for every request.
 */
package app.network

import android.location.Location
import okhttp3.Interceptor
import okhttp3.Response

class LocationHeaderInterceptor(
    private val locationProvider: LocationProvider,
    private val geoLocationHeaderValueProvider: LocationHeaderFormatter
) : Interceptor {


    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()

        val location: Location? = locationProvider.getLocation()
        return if (location == null) {
            chain.proceed(request)
        } else {
            val geoPosition = geoLocationHeaderValueProvider.formatLocation(location)
            val updatedRequestBuilder = request
                .newBuilder()
                .header("Geo-Position", geoPosition)

            chain.proceed(updatedRequestBuilder.build())
        }
    }
}
