/*
 * Wraps a reverse-geocoded address as a sheet change for HubDetailsReducer.
 */
package com.quavedor.feature.map.rental.views.hubselected

internal object AddressLoadedFactory {
    operator fun invoke(address: String) = HubSheetContent.GeocoderResult(address)
}
