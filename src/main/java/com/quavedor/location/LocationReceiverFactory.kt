/*
 * Hands out a LocationReceiver that forwards to the given LocationRepository.
 */
package com.quavedor.location

object LocationReceiverFactory {
    fun createReceiver(geolocationRepository: LocationRepository): LocationReceiver {
        return geolocationRepository.toLocationReceiver()
    }
}
