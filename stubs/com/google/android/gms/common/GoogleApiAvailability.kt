// Stand-in for Play services' availability check, which looks for Google's app on the device.
// Here the Play services the app uses are the stand-ins in stubs/, which are always there.
package com.google.android.gms.common

import android.app.Activity
import android.app.AlertDialog
import android.app.Dialog
import android.content.Context

open class GoogleApiAvailability : GoogleApiAvailabilityLight() {

    override fun isGooglePlayServicesAvailable(context: Context): Int = ConnectionResult.SUCCESS

    open fun getErrorDialog(activity: Activity, errorCode: Int, requestCode: Int): Dialog? =
        if (errorCode == ConnectionResult.SUCCESS) null
        else AlertDialog.Builder(activity).setMessage("Google Play services: error $errorCode").create()

    open fun showErrorDialogFragment(activity: Activity, errorCode: Int, requestCode: Int): Boolean =
        getErrorDialog(activity, errorCode, requestCode)?.also { it.show() } != null

    companion object {
        private val instance = GoogleApiAvailability()

        @JvmStatic
        fun getInstance() = instance
    }
}
