/*
 * Retrofit endpoint that posts a vehicle action request; the Completable completes or fails.
 */
package app.di.settings

import app.vehicleaction.request.VehicleActionRequest
import io.reactivex.Completable
import retrofit2.http.Body
import retrofit2.http.POST

interface VehicleActionApi {

    @POST("v1/vehicle_action")
    fun startVehicleAction(@Body vehicleActionRequest: VehicleActionRequest): Completable
}
