/*
 * Picks the map marker icon name for a vehicle from its model's image, icon and colour. A
 * VehicleExtended with an incentive uses the incentive icon sets and passes no colour; otherwise,
 * and for every VehicleMapItem, the plain sets get all three values. selectedMarkerIdentifier uses
 * the large sets and largeMarkerIdentifier the small ones. A null vehicleModel passes nulls on to
 * resolveIconName.
 */
package com.quavedor.common

import f.c.t0.vehicle.model.VehicleExtended
import com.quavedor.feature.map.marker.MarkerIcons
import com.quavedor.feature.map.state.VehicleMapItem

fun VehicleExtended.selectedMarkerIdentifier(): String {
    return if (incentive != null) {
        MarkerIcons.incentiveVehicleIconLarge.resolveIconName(
            vehicleModel?.image,
            vehicleModel?.icon
        )
    } else {
        MarkerIcons.vehicleIconLarge.resolveIconName(
            vehicleModel?.image,
            vehicleModel?.icon,
            vehicleModel?.color
        )
    }
}

fun VehicleExtended.largeMarkerIdentifier(): String {
    return if (incentive != null) {
        MarkerIcons.incentiveVehicleIconSmall.resolveIconName(
            vehicleModel?.image,
            vehicleModel?.icon
        )
    } else {
        MarkerIcons.vehicleIconSmall.resolveIconName(
            vehicleModel?.image,
            vehicleModel?.icon,
            vehicleModel?.color
        )
    }
}

fun VehicleMapItem.selectedMarkerIdentifier(): String {
    return MarkerIcons.vehicleIconLarge.resolveIconName(
        vehicleModel?.image,
        vehicleModel?.icon,
        vehicleModel?.color
    )
}

fun VehicleMapItem.largeMarkerIdentifier(): String {
    return MarkerIcons.vehicleIconSmall.resolveIconName(
        vehicleModel?.image,
        vehicleModel?.icon,
        vehicleModel?.color
    )
}
