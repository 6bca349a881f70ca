/*
 * Wraps a cause together with a PendingIntent, which LocationRepository turns into a
 * location-settings UI error.
 */
package com.quavedor.location

import android.app.PendingIntent

class AndroidLocationResolvableException(
    val resolution: PendingIntent,
    cause: Throwable
) : Exception(cause) {

}
