/*
 * Supplies the current device location, or null when none is known, to LocationHeaderInterceptor.
 */
package app.network

import android.location.Location

interface LocationProvider {
    fun getLocation(): Location?
}
