/*
 * Shows shortcuts into system settings when the fine location permission is missing or app
 * notifications are turned off. refresh hides the whole view when neither applies; otherwise it
 * shows the view and updates each row. A row is visible only when its condition holds and some
 * activity can handle its intent, and tapping the row opens that screen. Permission and
 * notification state are read again on every refresh, while intent resolution is checked once and
 * then cached.
 */
package com.quavedor.feature.settings

import android.Manifest.permission.ACCESS_FINE_LOCATION
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.provider.Settings
import android.util.AttributeSet
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.app.NotificationManagerCompat
import androidx.core.view.isGone
import androidx.core.view.isVisible
import app.ui.binding.AllowAccessSettingsBinding
import com.quavedor.common.hasPermission
import com.quavedor.common.viewBinding

/**
 * View which allows the user to manage app permissions and notifications
 */
class AllowAccessView(context: Context, attrs: AttributeSet) :
    ConstraintLayout(context, attrs) {

    private val binding by viewBinding(AllowAccessSettingsBinding::inflate)

    /**
     * Opens this app's details screen, which is identified by a package: Uri built from the
     * context's package name.
     */
    val appSettingsIntent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS).apply {
        data = Uri.fromParts("package", context.packageName, null)
    }

    /**
     * Resolved lazily on first use and then cached for the life of the view, like the notification
     * check below.
     */
    private val appSettingsIntentWillBeHandled by lazy {
        context.packageManager
            .queryIntentActivities(appSettingsIntent, PackageManager.MATCH_DEFAULT_ONLY)
            .isNotEmpty()
    }

    /**
     * Carries the package name under both the plain keys and the platform's package extra, and
     * also carries the app's uid.
     */
    val notificationIntent = Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS).apply {
        putExtra("app_package", context.packageName)
        putExtra("app_uid", context.applicationInfo.uid)
        putExtra(Settings.EXTRA_APP_PACKAGE, context.packageName)
    }

    private val notificationIntentWillBeHandled by lazy {
        context.packageManager
            .queryIntentActivities(notificationIntent, PackageManager.MATCH_DEFAULT_ONLY)
            .isNotEmpty()
    }

    private val areNotificationsDisabled: Boolean
        get() {
            val notificationMgr = NotificationManagerCompat.from(context)
            return !notificationMgr.areNotificationsEnabled()
        }

    private fun updateLocationSettings() {
        if (isLocationPermissionDenied() && appSettingsIntentWillBeHandled) {
            binding.locations.visibility = View.VISIBLE
            // The listener is set each time the row is shown; setting it again replaces the
            // previous one.
            binding.locationLayout.setOnClickListener {
                context.startActivity(appSettingsIntent)
            }
        } else {
            binding.locations.visibility = View.GONE
        }
    }

    private fun updateNotificationSettings() {
        if (areNotificationsDisabled && notificationIntentWillBeHandled) {
            binding.notifications.visibility = View.VISIBLE
            binding.notificationsLayout.setOnClickListener {
                context.startActivity(notificationIntent)
            }
        } else {
            binding.notifications.visibility = View.GONE
        }
    }

    private fun isLocationPermissionDenied(): Boolean {
        return !context.hasPermission(ACCESS_FINE_LOCATION)
    }

    /**
     * Refresh visibility, location and notification layouts and their click listeners
     */
    fun refresh() {
        // The early return leaves both rows as they were, which is harmless because the whole view
        // is then gone.
        if (isLocationPermissionDenied() || areNotificationsDisabled) {
            isVisible = true
        } else {
            isGone = true
            return
        }
        updateLocationSettings()
        updateNotificationSettings()
    }
}
