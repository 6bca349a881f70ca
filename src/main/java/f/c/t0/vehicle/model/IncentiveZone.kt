/*
 * Incentive area with an optional discount, centre point and GeoJSON polygon; the polygon is read
 * through a Gson adapter factory for string-wrapped objects.
 */
package f.c.t0.vehicle.model

import com.quavedor.common.model.Money
import com.quavedor.data.common.gsontypeadapters.StringWrappedObjectTypeAdapterFactory
import com.google.gson.annotations.JsonAdapter
import com.mapbox.geojson.Point
import com.mapbox.geojson.Polygon

data class IncentiveZone(
    val id: Int,
    val discount: Money?,
    val centroid: Point?,
    @JsonAdapter(StringWrappedObjectTypeAdapterFactory::class)
    val polygon: Polygon?,
)
