/*
 * Three results of locating the user against hubs: inside one, near the closest one with its
 * distance, or none.
 */
package com.quavedor.feature.map.di.rental

import com.quavedor.data.hub.model.Hub

sealed class HubProximity {

    data class UserInHub(val hub: Hub) : HubProximity()

    data class ClosestNearbyHub(val hub: Hub, val distance: Double) : HubProximity()

    object NoNearbyHub : HubProximity()
}
