/*
 * Concrete Hub data class that HubDefaultTypeAdapterFactory reads and writes whenever a Hub is
 * asked for.
 */
package com.quavedor.data.hub.model

import com.mapbox.geojson.Point

data class HubImpl(
    override val id: Long,
    override val position: Point?,
    override val name: String?,
) : Hub
