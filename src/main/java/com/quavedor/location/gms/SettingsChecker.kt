/*
 * Runs an asynchronous location settings check and reports its outcome through the caller's
 * callback as a LocationResolution. Success maps to Satisfied. Failures are sorted by status code
 * into Resolvable, which carries the resolution PendingIntent wrapped in
 * AndroidLocationResolvableException, or Unresolvable.
 */
package com.quavedor.location.gms

import com.quavedor.location.AndroidLocationResolvableException
import com.quavedor.location.LocationResolution
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.common.api.CommonStatusCodes
import com.google.android.gms.common.api.ResolvableApiException
import com.google.android.gms.location.LocationSettingsRequest
import com.google.android.gms.location.LocationSettingsResponse
import com.google.android.gms.location.LocationSettingsStatusCodes
import com.google.android.gms.location.SettingsClient
import com.google.android.gms.tasks.OnFailureListener
import com.google.android.gms.tasks.OnSuccessListener

/**
 * A helper class for checking the status of location settings as well as converting them to [LocationResolution]
 * instances.
 */
class SettingsChecker(private val settingsClient: SettingsClient) {
    /**
     * Ignores the response content, so any successful check means the current settings satisfy the
     * request.
     */
    private class SettingsSuccessListener(private val resultCallback: (LocationResolution) -> Unit) : OnSuccessListener<LocationSettingsResponse> {
        override fun onSuccess(locationSettingsResponse: LocationSettingsResponse) {
            resultCallback.invoke(LocationResolution.Satisfied)
        }
    }

    private class SettingsFailureListener(private val resultCallback: (LocationResolution) -> Unit) : OnFailureListener {
        override fun onFailure(exception: Exception) {
            val apiException = exception as ApiException
            val wrapper = when {
                // Resolvable needs both the RESOLUTION_REQUIRED code and a ResolvableApiException,
                // because only that subclass exposes the resolution to hand to the UI.
                apiException.statusCode == CommonStatusCodes.RESOLUTION_REQUIRED && exception is ResolvableApiException -> {
                    LocationResolution.Resolvable(
                            resolvableApiException = AndroidLocationResolvableException(exception.resolution, exception)
                    )
                }
                // SETTINGS_CHANGE_UNAVAILABLE keeps the original ApiException. Any other code,
                // including RESOLUTION_REQUIRED without a ResolvableApiException, becomes
                // Unresolvable with a new IllegalStateException, and the original exception is
                // lost.
                apiException.statusCode == LocationSettingsStatusCodes.SETTINGS_CHANGE_UNAVAILABLE -> {
                    LocationResolution.Unresolvable(
                            exception = apiException
                    )
                }
                else -> LocationResolution.Unresolvable(
                        exception = IllegalStateException("Undocumented behavior")
                )
            }
            resultCallback.invoke(wrapper)
        }
    }

    /**
     * Checks the location settings using the [SettingsClient]
     */
    fun checkSettings(locationSettingsRequest: LocationSettingsRequest, resultCallback: (LocationResolution) -> Unit) {
        // Both listeners share one callback, so the callback is called once per check with the
        // outcome. They are registered without an activity, so they stay attached even after an
        // activity stops, and Tasks deliver them on the main thread.
        settingsClient.checkLocationSettings(locationSettingsRequest)
                .addOnFailureListener(SettingsFailureListener(resultCallback))
                .addOnSuccessListener(SettingsSuccessListener(resultCallback))
    }

}
