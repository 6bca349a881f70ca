/*
 * Retrofit definitions of the vehicle endpoints, each returning one Rx Single. The per-system
 * listing uses the v2 path and the system_id query, while single vehicles and conditions use v1
 * paths.
 */
package f.c.t0.provider

import f.c.t0.vehicle.model.SimpleVehicle
import f.c.t0.vehicle.model.VehicleConditions
import f.c.t0.vehicle.model.VehicleMinimalImpl
import io.reactivex.Single
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

interface VehiclesApi {

    @GET("v2/vehicles")
    fun getVehiclesBySystem(@Query("system_id") systemId: String): Single<Map<String, VehicleMinimalImpl>>

    @GET("v1/vehicles/{vehicleId}")
    fun getVehicle(@Path("vehicleId") vehicleId: String): Single<SimpleVehicle>

    @GET("v1/vehicles/{vehicleId}/conditions")
    fun getVehicleConditions(@Path("vehicleId") vehicleId: String): Single<VehicleConditions>
}
