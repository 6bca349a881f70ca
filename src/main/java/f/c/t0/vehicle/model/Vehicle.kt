/*
 * Full vehicle view adding system id, range and license plate conversion to the minimal one.
 */
package f.c.t0.vehicle.model

import com.quavedor.licenseplate.LicensePlate
import com.mapbox.geojson.Point

interface Vehicle : VehicleMinimal {

    override val id: String?

    val systemId: String?

    override val position: Point?

    val rangeInMeters: Int?

    fun toLicensePlate(): LicensePlate
}
