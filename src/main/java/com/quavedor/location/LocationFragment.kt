/*
 * A headless fragment that makes sure fine location permission is granted and the device location
 * settings are adequate, then feeds location fixes to its host. On every start it checks the
 * permission, asks for it if missing, and runs a settings check once it is granted. Results come
 * back through onRequestPermissionsResult and onActivityResult and end in the
 * locationSettingsSatisfied flag, which isLocationActive combines with a live permission check.
 * The engine is built lazily from the injected factory and is added as a lifecycle observer in
 * onCreate, so injection in onAttach must happen first.
 */
package com.quavedor.location

import android.Manifest
import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import com.quavedor.common.hasPermission
import com.quavedor.common.showSnackbar
import com.quavedor.common.startAppSettings
import com.google.android.material.snackbar.Snackbar

class LocationFragment : Fragment() {

    lateinit var locationServiceEngineFactory: LocationEngineFactory

    lateinit var subscriptions: analytics.tracking.Analytics

    private var locationSettingsSatisfied = false

    /**
     * Created on first access, which is the addObserver call in onCreate, so requireActivity() and
     * the injected factory are available by then.
     */
    private val engine by lazy {
        // The bound reference evaluates resolveListener() once, so location updates go to
        // whichever host was resolved when the engine was built.
        locationServiceEngineFactory.createEngine(
            activity = requireActivity(),
            locationCallback = resolveListener()::onLocationChanged,
            locationAvailabilityChange = { available ->
                if (!available) {
                    // Losing availability clears the flag, but regaining it does not set it; only
                    // a satisfied settings check or an OK settings result does.
                    setLocationSettingsSatisfied(false)
                }
            }
        )
    }

    private val locationServicesRequired: Boolean by lazy {
        // requireArguments() throws if the fragment was not built with arguments, as newInstance
        // does; a missing key reads as false.
        requireArguments().getBoolean(KEY_LOCATION_SERVICES_REQUIRED)
    }

    private fun startSettingsResolution() {
        // The callback receives one of the three LocationResolution cases; the required flag is
        // passed through to the engine.
        engine.checkLocationSettings(locationServicesRequired) { resolution ->
            when (resolution) {
                is LocationResolution.Resolvable -> {
                    // Shows the system prompt to change settings; its outcome arrives in
                    // onActivityResult under REQUEST_CODE_LOCATION_SETTINGS.
                    startIntentSenderForResult(
                        resolution.resolvableApiException.resolution.intentSender,
                        REQUEST_CODE_LOCATION_SETTINGS,
                        null, 0, 0, 0, null
                    )
                }
                is LocationResolution.Unresolvable -> {
                    // Only logged: the flag keeps its previous value and nothing is shown to the
                    // user.
                    timber.log.Timber.e(resolution.exception, "Location services: settings change unavailable")
                }
                LocationResolution.Satisfied -> setLocationSettingsSatisfied(true)
            }
        }
    }

    companion object {
        private const val REQUEST_CODE_LOCATION_SETTINGS = 942
        private const val KEY_LOCATION_SERVICES_REQUIRED = "key:location_services_required"
        private const val REQUEST_CODE_LOCATION_PERMISSIONS = 912

        fun newInstance(locationServicesRequired: Boolean): LocationFragment {
            val fragment = LocationFragment()
            fragment.arguments =
                bundleOf(KEY_LOCATION_SERVICES_REQUIRED to locationServicesRequired)
            return fragment
        }
    }

    // The listener is the parent fragment, or the activity when there is no parent fragment
    private fun resolveListener(): LocationUpdateListener {
        // The cast throws if the resolved host does not implement LocationUpdateListener.
        return (parentFragment ?: activity) as LocationUpdateListener
    }

    private fun hasFineLocationPermission(): Boolean {
        return requireContext().hasPermission(android.Manifest.permission.ACCESS_FINE_LOCATION)
    }

    private fun showPermissionWarning() {
        showSnackbar(R.string._warning_no_fine_location_permission, Snackbar.LENGTH_LONG) {
            setAction(R.string._action_settings) {
                try {
                    // Throws ActivityNotFoundException when no app can show the settings screen,
                    // which is caught below.
                    requireContext().startAppSettings()
                } catch (e: ActivityNotFoundException) {
                    this@LocationFragment.showSnackbar(R.string._error_couldnt_open_app_settings, Snackbar.LENGTH_LONG)
                }
            }
        }
    }

    private fun setLocationSettingsSatisfied(satisfied: Boolean) {
        timber.log.Timber.d("Google services settings result - satisfied: $satisfied")
        locationSettingsSatisfied = satisfied
    }

    /**
     * Entry point of the flow: with permission it goes straight to the settings check, otherwise
     * the system permission dialog is shown first.
     */
    fun checkAndRequestLocation() {
        if (hasFineLocationPermission()) {
            startSettingsResolution()
        } else {
            requestPermissions(
                arrayOf(Manifest.permission.ACCESS_FINE_LOCATION),
                REQUEST_CODE_LOCATION_PERMISSIONS
            )
            // handled in onRequestPermissionsResult
        }
    }

    /**
     * Permission is checked live each call, while the settings part is the cached result of the
     * last check.
     */
    fun isLocationActive() = hasFineLocationPermission() && locationSettingsSatisfied

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when (requestCode) {
            REQUEST_CODE_LOCATION_SETTINGS -> {
                // RESULT_OK marks the settings as satisfied; a cancelled or any other result marks
                // them unsatisfied.
                setLocationSettingsSatisfied(resultCode == Activity.RESULT_OK)
            }
            else -> {
                val message = "onActivityResult unknown request code : " + requestCode
            }
        }
    }

    override fun onAttach(context: Context) {
        // Must run before super.onAttach and before onCreate touches the lazy engine, otherwise
        // the lateinit factory would throw on access.
        context.getLocationComponent().inject(this)
        super.onAttach(context)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Touching engine here creates it; as an observer it then follows this fragment's
        // lifecycle events.
        lifecycle.addObserver(engine)
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        when (requestCode) {
            REQUEST_CODE_LOCATION_PERMISSIONS -> {
                // An empty result, as when the request is interrupted, counts as denied, so the
                // warning snackbar is shown.
                val granted =
                    grantResults.isNotEmpty() && grantResults.all { it == PackageManager.PERMISSION_GRANTED }

                if (granted) {
                    startSettingsResolution()
                } else {
                    showPermissionWarning()
                }
            }
            else -> {
                // Any request code other than the location permission one crashes instead of being
                // ignored.
                throw IllegalStateException("Unknown permissions request code $requestCode")
            }
        }
    }

    override fun onStart() {
        super.onStart()
        // Running on every start re-checks after the user returns from app settings or the
        // settings prompt.
        checkAndRequestLocation()
    }
}
