// Stand-in for Play services' fused location client, which needs Google's app on a device. Its
// locations come from the platform LocationManager (GPS and network providers), whose Robolectric
// shadow lets a run set the position; results go through the served Task API and callback types.
package com.google.android.gms.location

import android.annotation.SuppressLint
import android.content.Context
import android.location.Location
import android.location.LocationListener
import android.location.LocationManager
import android.os.Bundle
import android.os.Looper
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks

@SuppressLint("MissingPermission")
class FusedLocationProviderClient internal constructor(context: Context) {
    private val locationManager = context.getSystemService(Context.LOCATION_SERVICE) as LocationManager
    private val listeners = HashMap<LocationCallback, LocationListener>()

    private fun providers() = listOf(LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER)
        .filter { it in locationManager.allProviders }

    private fun anyProviderEnabled() = providers().any { locationManager.isProviderEnabled(it) }

    /** The newest last known location of the providers, or null. */
    val lastLocation: Task<Location>
        get() = try {
            Tasks.forResult(providers().mapNotNull { locationManager.getLastKnownLocation(it) }.maxByOrNull { it.time })
        } catch (e: SecurityException) {
            Tasks.forException(e)
        }

    fun requestLocationUpdates(request: LocationRequest, callback: LocationCallback, looper: Looper?): Task<Void> {
        removeLocationUpdates(callback)
        val listener = object : LocationListener {
            override fun onLocationChanged(location: Location) =
                callback.onLocationResult(LocationResult.create(listOf(location)))

            override fun onProviderEnabled(provider: String) =
                callback.onLocationAvailability(availability(true))

            override fun onProviderDisabled(provider: String) =
                callback.onLocationAvailability(availability(anyProviderEnabled()))

            @Deprecated("platform callback")
            override fun onStatusChanged(provider: String?, status: Int, extras: Bundle?) = Unit
        }
        return try {
            val onLooper = looper ?: Looper.myLooper() ?: Looper.getMainLooper()
            providers().forEach {
                locationManager.requestLocationUpdates(it, request.interval, request.smallestDisplacement, listener, onLooper)
            }
            listeners[callback] = listener
            callback.onLocationAvailability(availability(anyProviderEnabled()))
            Tasks.forResult(null)
        } catch (e: SecurityException) {
            Tasks.forException(e)
        }
    }

    fun removeLocationUpdates(callback: LocationCallback): Task<Void> {
        listeners.remove(callback)?.let { locationManager.removeUpdates(it) }
        return Tasks.forResult(null)
    }

    // the SDK's status codes: below 1000 is available
    private fun availability(available: Boolean) = LocationAvailability(if (available) 0 else 1000, 1, 1, 0L, null)
}
