/*
 * Answers whether fine location is granted, asking the given context anew on each call.
 */
package com.quavedor.location

import android.Manifest
import android.content.Context
import com.quavedor.common.hasPermission

class LocationPermissionChecker(
    private val appContext: Context
) {
    fun isFineLocationGranted(): Boolean {
        return appContext.hasPermission(Manifest.permission.ACCESS_FINE_LOCATION)
    }
}
