package com.quavedor.location

import android.location.Location

/**
 * Callback for location changes, where the location may be null.
 */
interface LocationUpdateListener {
    fun onLocationChanged(location: Location?)
}
