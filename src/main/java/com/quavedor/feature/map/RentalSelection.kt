/*
 * Models what the map selects for the user: nothing, a hub they are in or near, or an incentive
 * zone they are in or near. The companion maps hub and zone proximity results into these cases.
 * resolveSelection then merges both into one choice.
 */
package com.quavedor.feature.map

import f.c.t0.vehicle.model.IncentiveHub
import f.c.t0.vehicle.model.IncentiveZone
import com.quavedor.data.hub.model.Hub
import com.quavedor.feature.map.di.rental.HubProximity
import com.quavedor.feature.map.di.rental.HubWithIncentive
import com.quavedor.feature.map.di.rental.NearbyZone

sealed class RentalSelection {
    object NoSelection : RentalSelection()

    sealed class HubSelection : RentalSelection() {
        abstract val hub: Hub

        /** The hub's incentive, when the hub came with one (see HubZoneController). */
        fun incentive(): IncentiveHub? = (hub as? HubWithIncentive)?.incentive

        data class In(override val hub: Hub) : HubSelection()
        /**
         * distance is copied straight from the proximity result and compared against zone
         * distances in resolveSelection.
         */
        data class Nearby(override val hub: Hub, val distance: Double) : HubSelection()
    }

    sealed class ZoneSelection : RentalSelection() {
        data class In(val incentiveZone: IncentiveZone) : ZoneSelection()
        data class Nearby(val incentiveZone: IncentiveZone, val distance: Double) : ZoneSelection()
    }

    companion object SelectionMapper {

        private fun mapHubSelection(
            hubProximity: HubProximity
        ): RentalSelection {
            return when (hubProximity) {
                HubProximity.NoNearbyHub -> NoSelection
                is HubProximity.ClosestNearbyHub -> HubSelection.Nearby(hubProximity.hub, hubProximity.distance)
                is HubProximity.UserInHub -> HubSelection.In(hubProximity.hub)
            }
        }

        private fun mapZoneSelection(nearbyZone: NearbyZone): RentalSelection {
            return when (nearbyZone) {
                NearbyZone.NoZoneNearby -> NoSelection
                is NearbyZone.ClosestNearbyZone -> ZoneSelection.Nearby(
                    incentiveZone = nearbyZone.zone,
                    distance = nearbyZone.distance
                )

                is NearbyZone.UserInZone -> ZoneSelection.In(nearbyZone.zone)
            }
        }


        // A nearby hub gives way to a zone the user is in and to a nearby zone that is closer.
        fun resolveSelection(
            zoneSelection: NearbyZone,
            hubSelection: HubProximity,
        ): RentalSelection {
            // NoSelection becomes null so the branches below can test for presence.
            val hub = mapHubSelection(hubSelection).takeIf { it != NoSelection }
            val zone = mapZoneSelection(zoneSelection).takeIf { it != NoSelection }
            return when {
                hub is HubSelection.Nearby && zone is ZoneSelection.In -> zone
                hub is HubSelection.Nearby && zone is ZoneSelection.Nearby -> {
                    // Ties go to the hub: hub 40 and zone 55 gives the hub, hub 55 and zone 40
                    // gives the zone, and equal distances give the hub.
                    if (hub.distance <= zone.distance) {
                        hub
                    } else {
                        zone
                    }
                }

                // Every remaining case with a hub keeps it, so a hub the user is in beats any
                // zone, and a nearby hub beats no zone.
                hub != null -> hub
                zone != null -> zone
                else -> NoSelection
            }
        }
    }

}
