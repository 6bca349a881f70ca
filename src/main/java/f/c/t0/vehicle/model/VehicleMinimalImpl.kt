/*
 * Plain data form of the minimal vehicle view, used as values of the per-system vehicle map.
 */
package f.c.t0.vehicle.model

import com.mapbox.geojson.Point

data class VehicleMinimalImpl(
    override val id: String?,
    override val position: Point?,
    override val hubId: Long?,
    override val modelId: Int,
) : VehicleMinimal
