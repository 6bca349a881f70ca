/*
 * Formats a Location as a Geo-Position header value: "lat;lon", then ";alt" when present, then
 * optional space-separated epu (accuracy), hdn (bearing) and spd (speed) fields.
 */
package app.network

import android.location.Location

class LocationHeaderFormatter {
    /**
     * Example: a latitude of 52.1, a longitude of 4.3 and an accuracy of 5.0, with nothing else
     * set, give "52.1;4.3 epu=5.0".
     */
    fun formatLocation(location: Location): String {
        val locInfoSB = StringBuilder()
        locInfoSB.append("${location.latitude};${location.longitude}")

        if (location.hasAltitude()) {
            locInfoSB.append(";${location.altitude}")
        }

        if (location.hasAccuracy()) {
            locInfoSB.append(" epu=${location.accuracy}")
        }

        if (location.hasBearing()) {
            locInfoSB.append(" hdn=${location.bearing}")
        }

        if (location.hasSpeed()) {
            locInfoSB.append(" spd=${location.speed}")
        }
        return locInfoSB.toString()
    }
}
