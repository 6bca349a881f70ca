package com.quavedor.feature.map.state

import app.rental.config.VehicleModel
import f.c.t0.vehicle.model.SimpleVehicle
import f.c.t0.vehicle.model.Vehicle
import com.quavedor.licenseplate.LicensePlate
import com.mapbox.geojson.Point

/**
 * Implementers supply only vehicleModel and vehicleDetails. Every other property is read from
 * vehicleDetails on each access, with no stored copy.
 */
interface VehicleMapItem : Vehicle {

    val mileage: Long?
        get() = vehicleDetails.hubId

    override val id: String
        get() = vehicleDetails.id

    val licensePlate: LicensePlate
        get() = vehicleDetails.toLicensePlate()

    val seats: Int
        get() = vehicleDetails.modelId

    override val position: Point?
        get() = vehicleDetails.position

    val batteryPercent: Int?
        get() = vehicleDetails.rangeInMeters

    val modelName: String
        get() = vehicleDetails.systemId

    val vehicleModel: VehicleModel?
    val vehicleDetails: SimpleVehicle
}
