// Stand-in for Play services' LocationServices entry point: hands out the location and settings
// stand-ins (FusedLocationProviderClient, SettingsClient in this folder).
package com.google.android.gms.location

import android.app.Activity
import android.content.Context

object LocationServices {
    @JvmStatic
    fun getFusedLocationProviderClient(activity: Activity) = FusedLocationProviderClient(activity)

    @JvmStatic
    fun getFusedLocationProviderClient(context: Context) = FusedLocationProviderClient(context)

    @JvmStatic
    fun getSettingsClient(activity: Activity) = SettingsClient(activity)

    @JvmStatic
    fun getSettingsClient(context: Context) = SettingsClient(context)
}
