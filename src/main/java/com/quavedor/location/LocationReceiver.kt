/*
 * Sink for the settings-resolved flag and for location fixes, where a null fix is allowed.
 */
package com.quavedor.location

import android.location.Location

interface LocationReceiver {
    fun setSettingsResolved(resolved: Boolean)

    fun postLocation(location: Location?)
}
