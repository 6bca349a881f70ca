package com.quavedor.location.gms

import android.Manifest.permission.ACCESS_FINE_LOCATION
import android.app.Activity
import android.location.Location
import analytics.tracking.Analytics
import app.core.logging.debugRemote
import app.core.logging.errorRemote
import com.quavedor.common.error.ErrorTracker
import com.quavedor.common.hasPermission
import com.quavedor.location.LocationLifecycleObserver
import com.quavedor.location.LocationReceiver
import com.quavedor.location.LocationResolution
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationAvailability
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationResult
import com.google.android.gms.location.LocationServices
import com.google.android.gms.location.LocationSettingsRequest
import com.google.android.gms.location.SettingsClient
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import timber.log.Timber

/**
 * Engine to manage the fused location API of the GMS SDK.
 */
class GMSLocationEngine constructor(
        private val activity: Activity,
        private val locationCallback: (Location?) -> Unit,
        private val locationAvailabilityChange: (Boolean) -> Unit,
        private val defaultReceiver: LocationReceiver,
        private val errorTracker: ErrorTracker,
        private val analytics: Analytics) : LocationLifecycleObserver {

    /**
     * Both clients are created on first use and bound to the activity passed to the constructor.
     */
    private val fusedLocationClient: FusedLocationProviderClient by lazy { LocationServices.getFusedLocationProviderClient(activity) }
    private val settingsClient: SettingsClient by lazy { LocationServices.getSettingsClient(activity) }
    private val settingsChecker: SettingsChecker by lazy { SettingsChecker(settingsClient) }

    /**
     * One listener instance is used for both registering and removing updates, so removal always
     * matches the earlier registration.
     */
    private val locationListener = object : LocationCallback() {
        override fun onLocationAvailability(locationAvailability: LocationAvailability) {
            val isAvailable = locationAvailability.isLocationAvailable
            Timber.tag("Location").debugRemote("Location availability : $isAvailable")
            // The receiver is updated before the external callback, so the callback sees the
            // receiver already in the new state.
            defaultReceiver.setSettingsResolved(isAvailable)
            locationAvailabilityChange.invoke(isAvailable)
        }

        override fun onLocationResult(locationResult: LocationResult) {
            val lastLocation = locationResult.lastLocation
            handleLocation(lastLocation)
        }

        // Shared by the one-shot last location and the update stream. A null location is still
        // forwarded to both the receiver and the callback.
        fun handleLocation(it: Location?) {
            // A mock-provider location is only reported to analytics. It is still delivered like
            // any other location.
            it?.takeIf { loc -> loc.isFromMockProvider }?.apply { analytics.trackEventWithData("location_from_mock_provider") }

            defaultReceiver.postLocation(it)
            locationCallback.invoke(it)
        }
    }

    /**
     * The request is held process-wide, so every engine and LocationSettingsResolver share one
     * instance. Changing it affects all of them.
     */
    companion object {
        /**
         * Use a cache of the location request so that every consumer makes the exact same request.
         */
        private val locationRequestHolder = lazy {
            // Creates the location request the same way every time
            val locationRequest = LocationRequest.create()
            locationRequest.setInterval(5000L)
            locationRequest.setFastestInterval(1000L)
            locationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY)
            locationRequest
        }

        /**
         * Create a location settings request with the general purpose configuration defined.
         */
        fun buildLocationSettingsRequest(isLocationRequired: Boolean): LocationSettingsRequest {
            // The settings check uses the same cached request as the updates, so it verifies
            // exactly what will be requested.
            val builder = LocationSettingsRequest.Builder()
            builder.setAlwaysShow(isLocationRequired)
            builder.addLocationRequest(createLocationRequest())
            return builder.build()
        }

        /**
         * Returns the cached location request.
         */
        private fun createLocationRequest(): LocationRequest {
            return locationRequestHolder.value
        }
    }

    /**
     * The listener is attached with the activity, so it is dropped when the activity stops. The
     * task is returned so a caller can chain on the removal.
     */
    private fun removeLocationUpdates(): Task<Void> {
        return fusedLocationClient.removeLocationUpdates(locationListener).addOnCompleteListener(activity, IgnoreVoidResultListener)
    }

    /**
     * Check if the device has play services, showing the resolution dialog when the error
     * is resolvable by the user.
     *
     * Also tracks any unresolvable error as an error event to report
     *
     * @return True if the device has play services, false otherwise
     */
    private fun checkPlayServices(activity: Activity): Boolean {
        val googleApiAvailability = GoogleApiAvailability.getInstance()
        val status = googleApiAvailability.isGooglePlayServicesAvailable(activity)
        // Any status other than SUCCESS returns false, even when a dialog is shown. The caller
        // does not wait for the dialog's outcome.
        if (status != ConnectionResult.SUCCESS) {
            if (googleApiAvailability.isUserResolvableError(status)) {
                // 1104 is the request code of the error dialog
                googleApiAvailability.showErrorDialogFragment(activity, status, 1104)
            } else {
                Timber.tag("Location").errorRemote("This device does not support play services")
                errorTracker.warning("Device seems to not have google services : $status", IllegalStateException("No play services found on device"))
            }
            return false
        }
        return true
    }

    /**
     * Requests the last known location and then (re)starts the location listener updates.
     */
    private fun requestLocationUpdates() {
        // Without fine location permission this silently does nothing: there is no last location
        // and no subscription.
        if (activity.hasPermission(ACCESS_FINE_LOCATION)) {
            Timber.tag("Location").debugRemote("Location updates requested")

            //Fires the location callback only once at the beginning
            fusedLocationClient.lastLocation.addOnCompleteListener(activity, object : OnCompleteListener<Location> {
                override fun onComplete(task: Task<Location>) {
                    locationListener.handleLocation(task.result)
                }
            })

            //Removes any previous subscription, then subscribes to all the changes
            val removeLocationUpdate = removeLocationUpdates()

            // The new subscription is made only after the removal completes, so the listener is
            // never registered twice. continueWithTask runs even if the removal failed.
            removeLocationUpdate.continueWithTask(object : Continuation<Void, Task<Void>> {
                override fun then(task: Task<Void>): Task<Void> {
                    // With a null looper, callbacks are delivered on the thread the request is
                    // made from.
                    return fusedLocationClient.requestLocationUpdates(createLocationRequest(), locationListener, null).addOnCompleteListener(activity, IgnoreRemovalResultListener)
                }
            })
        }
    }

    override fun checkLocationSettings(isLocationRequired: Boolean, locationSettingsCheckCallback: (LocationResolution) -> Unit) {
        // When play services are missing, locationSettingsCheckCallback is never invoked.
        if (!checkPlayServices(activity = activity)) {
            return
        }
        settingsChecker
                .checkSettings(
                        buildLocationSettingsRequest(isLocationRequired),
                        locationSettingsCheckCallback
                )
    }

    override fun startLocationUpdates() {
        requestLocationUpdates()
    }

    override fun stopLocationUpdates() {
        // This does not wait for the removal, so an update may still arrive shortly after.
        removeLocationUpdates()
    }

    /**
     * Removal results are discarded, so a failed removal is not reported.
     */
    private object IgnoreVoidResultListener : OnCompleteListener<Void> {
        override fun onComplete(task: Task<Void>) {
            //Nothing to do
        }

    }

    /**
     * Registration results are discarded, so a failed registration is not reported.
     */
    private object IgnoreRemovalResultListener : OnCompleteListener<Void> {
        override fun onComplete(task: Task<Void>) {
            //Nothing to do
        }
    }
}
