/*
 * Implemented by the application context so getLocationComponent can cast to it.
 */
package com.quavedor.location

interface LocationComponentProvider {
    val locationComponent: LocationComponent2
}
