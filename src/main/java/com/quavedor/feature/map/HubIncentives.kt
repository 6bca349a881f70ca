/*
 * Gives a hub selection's incentive when its hub is a HubWithIncentive, otherwise null.
 */
package com.quavedor.feature.map

import f.c.t0.vehicle.model.IncentiveHub
import com.quavedor.feature.map.di.rental.HubWithIncentive

fun RentalSelection.HubSelection.incentive(): IncentiveHub? {
    return (hub as? HubWithIncentive)?.incentive
}
