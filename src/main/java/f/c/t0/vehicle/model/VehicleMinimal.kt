/*
 * Smallest shared vehicle view: id, position, hub id and model id.
 */
package f.c.t0.vehicle.model

import com.mapbox.geojson.Point

interface VehicleMinimal {

    val id: String?

    val position: Point?

    val hubId: Long?

    val modelId: Int
}
