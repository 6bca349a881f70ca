/*
 * Wraps a hub, delegating every Hub member to it, and adds its optional incentive.
 */
package com.quavedor.feature.map.di.rental

import f.c.t0.vehicle.model.IncentiveHub
import com.quavedor.data.hub.model.Hub

data class HubWithIncentive(
        private val hub: Hub,
        val incentive: IncentiveHub?
) : Hub by hub
