/*
 * Fetches the location component from the application context, which must implement
 * LocationComponentProvider or the cast throws ClassCastException.
 */
package com.quavedor.location

import android.content.Context

fun Context.getLocationComponent(): LocationComponent2 {
    return applicationContext
        .let { ctx -> ctx as LocationComponentProvider }
        .locationComponent
}
