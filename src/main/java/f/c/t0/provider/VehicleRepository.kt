/*
 * Fetches vehicles and their conditions through VehiclesApi. Single-vehicle calls pass failures
 * through the error parser. The batch methods start one request per id and merge the results.
 */
package f.c.t0.provider

import app.errors.mapApiError as mapApiErrorSingle
import f.c.t0.vehicle.model.Vehicle
import f.c.t0.vehicle.model.VehicleConditions
import f.c.t0.vehicle.model.VehicleMinimal
import io.reactivex.Single
import io.reactivex.rxkotlin.cast
import io.reactivex.rxkotlin.toMap

class VehicleRepository(
    private val vehiclesApi: VehiclesApi,
    private val vehicleDataRetrieveErrorParser: VehicleDataRetrieveErrorParser,
) {

    fun getVehicle(vehicleId: String): Single<Vehicle> {
        // Errors are mapped before the cast, so a not-found error reaches callers as the dialog
        // error; the cast widens SimpleVehicle to Vehicle.
        return vehiclesApi.getVehicle(vehicleId)
            .mapApiErrorSingle(vehicleDataRetrieveErrorParser)
            .cast<Vehicle>()
    }

    fun getVehicleConditions(vehicleId: String): Single<VehicleConditions> {
        // retry(3) resubscribes before error mapping, so one call can reach the API up to four
        // times and only the last failure is parsed.
        return vehiclesApi.getVehicleConditions(vehicleId)
            .retry(3)
            .mapApiErrorSingle(vehicleDataRetrieveErrorParser)
    }

    /**
     * Results arrive in completion order, not input order; one failed id fails the whole list; an
     * empty collection yields an empty list.
     */
    fun getVehiclesConditions(collection: Collection<String>) = collection
        .map {
            getVehicleConditions(it)
        }
        .let {
            Single.merge(it)
                .toList()
        }

    fun getVehicleResults(collection: Collection<String>): Single<Map<String, Result<Vehicle>>> {
        // Each failure is caught per id as Result.failure, so the map itself never errors;
        // duplicate ids collapse to the last emitted entry.
        return collection.map {
            getVehicle(it)
                .map { vehicle -> it to Result.success(vehicle) }
                .onErrorReturn { throwable -> it to Result.failure(throwable) }
        }
            .let {
                Single.merge(it)
                    .toMap()
                    .cast<Map<String, Result<Vehicle>>>()
            }
    }

    fun getVehicleMinimalsBySystem(systemId: String): Single<Map<String, VehicleMinimal>> {
        // Unlike getVehicle, no error mapping is applied; the cast only widens VehicleMinimalImpl
        // values.
        return vehiclesApi.getVehiclesBySystem(systemId)
            .cast<Map<String, VehicleMinimal>>()
    }
}
