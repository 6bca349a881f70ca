/*
 * Gson-mapped vehicle that getVehicle returns and VehicleConditions embeds. The JSON keys
 * license_plate and range map to the plate number and rangeInMeters. The plate number stays
 * private and is only exposed through toLicensePlate.
 */
package f.c.t0.vehicle.model

import com.quavedor.licenseplate.LicensePlate
import com.google.gson.annotations.SerializedName
import com.mapbox.geojson.Point
import app.di.factories.LicensePlateFactory

data class SimpleVehicle(
    override val id: String?,
    override val systemId: String?,
    override val position: Point?,
    @SerializedName("license_plate")
    private val licensePlateNumber: String?,
    override val hubId: Long?,
    @SerializedName("range")
    override val rangeInMeters: Int?,
    override val modelId: Int,
) : Vehicle {

    /**
     * Builds the plate from number, modelId and systemId through the factory; the nullable number
     * and system id are passed as they are.
     */
    override fun toLicensePlate(): LicensePlate {
        return LicensePlateFactory.createLicensePlate(
            number = licensePlateNumber,
            modelId = modelId,
            systemId = systemId
        )
    }
}
