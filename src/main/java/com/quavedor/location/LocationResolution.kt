/*
 * Outcome of a location settings check: already satisfied, fixable through a user prompt, or not
 * fixable.
 */
package com.quavedor.location

sealed class LocationResolution {
    object Satisfied : LocationResolution()
    data class Resolvable(val resolvableApiException: AndroidLocationResolvableException) :
        LocationResolution()

    data class Unresolvable(val exception: Exception) : LocationResolution()
}
