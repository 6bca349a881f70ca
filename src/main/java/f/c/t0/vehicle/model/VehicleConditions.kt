/*
 * Per-vehicle price and incentive zones and hubs; the system id and the embedded vehicle stay
 * private.
 */
package f.c.t0.vehicle.model

import com.quavedor.common.model.Money

data class VehicleConditions(
    private val systemId: String?,
    val modelId: Int,
    private val vehicle: SimpleVehicle,
    val pricePerMinute: Money?,
    val incentiveZones: List<IncentiveZone>?,
    val incentiveHubs: List<IncentiveHub>?,
) {
    /**
     * Read through the embedded vehicle, so it is null whenever that vehicle's id is null.
     */
    val vehicleId: String?
        get() = vehicle.id
}
