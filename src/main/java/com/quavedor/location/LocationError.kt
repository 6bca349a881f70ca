/*
 * Two singleton error cases: one for missing location permission and one for a location-settings
 * problem that has a resolution.
 */
package com.quavedor.location

sealed class LocationError: Throwable() {
    object PermissionError: LocationError()

    object ResolvableSettingsError: LocationError()
}
