// Stand-in for Play services' location settings client, which needs Google's app on a device.
// It answers from the platform LocationManager: satisfied when the GPS or network provider is on,
// else a resolvable failure whose resolution opens the system's location settings.
package com.google.android.gms.location

import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.location.LocationManager
import android.provider.Settings
import com.google.android.gms.common.api.CommonStatusCodes
import com.google.android.gms.common.api.ResolvableApiException
import com.google.android.gms.common.api.Status
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks

class SettingsClient internal constructor(private val context: Context) {
    private val locationManager = context.getSystemService(Context.LOCATION_SERVICE) as LocationManager

    fun checkLocationSettings(request: LocationSettingsRequest): Task<LocationSettingsResponse> {
        val enabled = listOf(LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER)
            .any { it in locationManager.allProviders && locationManager.isProviderEnabled(it) }
        if (enabled) {
            return Tasks.forResult(LocationSettingsResponse().apply { setResult(LocationSettingsResult(Status.RESULT_SUCCESS)) })
        }
        val resolution = PendingIntent.getActivity(context, 0, Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS), PendingIntent.FLAG_IMMUTABLE)
        return Tasks.forException(ResolvableApiException(Status(CommonStatusCodes.RESOLUTION_REQUIRED, "Location is off", resolution)))
    }
}
