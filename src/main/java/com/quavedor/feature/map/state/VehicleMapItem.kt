/*
 * Lets a map item act as a Vehicle by forwarding every overridden member to vehicleDetails, so an
 * implementer supplies only vehicleDetails and vehicleModel.
 */
package com.quavedor.feature.map.state

import app.rental.config.VehicleModel
import f.c.t0.vehicle.model.SimpleVehicle
import f.c.t0.vehicle.model.Vehicle
import com.quavedor.licenseplate.LicensePlate
import com.mapbox.geojson.Point

interface VehicleMapItem : Vehicle {

    override val hubId: Long?
        get() = vehicleDetails.hubId

    override val id: String?
        get() = vehicleDetails.id

    override fun toLicensePlate(): LicensePlate
        = vehicleDetails.toLicensePlate()

    override val modelId: Int
        get() = vehicleDetails.modelId

    override val position: Point?
        get() = vehicleDetails.position

    override val rangeInMeters: Int?
        get() = vehicleDetails.rangeInMeters

    override val systemId: String?
        get() = vehicleDetails.systemId

    /**
     * Nullable because a vehicle can reference a model the loaded configuration does not contain.
     */
    val vehicleModel: VehicleModel?
    val vehicleDetails: SimpleVehicle
}
