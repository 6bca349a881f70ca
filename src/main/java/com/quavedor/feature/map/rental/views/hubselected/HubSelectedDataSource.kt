/*
 * Loads a hub's vehicles and adds pricing and full vehicle data to them step by step.
 * loadVehiclesWithPricing starts one pricing request per vehicle and one batched vehicle-data
 * request. It wraps each outcome in a HubLoadResult, merges the two streams and folds them through
 * reduce with scan. Subscribers first get the bare vehicle list, then an updated list as each
 * result arrives.
 */
package com.quavedor.feature.map.rental.views.hubselected

import f.c.t0.provider.VehicleDataException
import f.c.t0.provider.VehicleRepository
import f.c.t0.vehicle.model.Vehicle
import f.c.t0.vehicle.model.VehicleExtended
import com.quavedor.common.error.UiConvertibleThrowable
import com.quavedor.feature.map.rental.view.Pricing as PricingDetails
import com.quavedor.feature.map.rental.view.PricingProvider as PricingDetailsProvider
import io.reactivex.Observable

class HubSelectedDataSource(
    private val pricingDetailsProvider: PricingDetailsProvider,
    private val vehiclesController: VehicleRepository
) {
    /**
     * The two partial results that reduce applies to the current vehicle list.
     */
    sealed class HubLoadResult {
        data class FullVehicleDataAvailable(val vehicles: Map<String, Result<Vehicle>>) : HubLoadResult()
        data class PricingsAvailable(val pricings: Map<String, PricingDetails?>) : HubLoadResult()
    }

    fun loadVehiclesWithPricing(systemId: String, vehicles: Collection<VehicleExtended>): Observable<List<HubVehicle>> {
        return Observable.defer {
            // Empty input emits one empty list and completes, because zip over no sources would
            // emit no pricing map.
            if (vehicles.isEmpty()) return@defer Observable.just(listOf())
            // A failed pricing request becomes a null pricing for that id, so one vehicle's error
            // does not fail the zip. A missing id becomes the empty-string key.
            val pricingObservables = vehicles.map { vehicle ->
                pricingDetailsProvider.getPricing(systemId, vehicle)
                    .map<Pair<String, PricingDetails?>> { vehicle.id.orEmpty() to it }
                    .onErrorResumeNext { _: Throwable -> Observable.just(vehicle.id.orEmpty() to null) }
            }
            // zip waits for the first item from every pricing source, then emits one map keyed by
            // vehicle id. With duplicate ids, toMap keeps the last pair.
            val pricingsObservable =
                Observable.zip(pricingObservables) { combinedPricings ->
                    combinedPricings.mapIndexed { index, item ->
                        item as? Pair<String, PricingDetails?>
                            ?: error("Unexpected element type at position $index : $item")
                    }
                }
                    .map { HubLoadResult.PricingsAvailable(it.toMap()) }
            // The batched result is converted to an Observable so it can be merged with the
            // pricing stream.
            val vehiclesObservable =
                vehiclesController.getVehicleResults(vehicles.map { it.id.orEmpty() })
                    .map { HubLoadResult.FullVehicleDataAvailable(it) }
                    .toObservable()
            val initialVehicles = vehicles.map { HubVehicle(systemId = systemId, vehicle = it) }
            // scan emits initialVehicles first, then one list per result in arrival order. Each
            // reduce starts from the previous list, so pricing and vehicle data may arrive in
            // either order.
            Observable.merge(pricingsObservable, vehiclesObservable)
                .scan(initialVehicles) { old, change -> reduce(old, change) }
        }
    }

    private fun reduce(old: List<HubVehicle>, change: HubLoadResult): List<HubVehicle> {
        return when (change) {
            is HubLoadResult.PricingsAvailable ->
                old.map {
                    // A vehicle whose id has no entry in the map gets null pricing.
                    it.copy(pricing = change.pricings[it.id])
                }
            is HubLoadResult.FullVehicleDataAvailable -> old.mapNotNull {
                // getValue throws if the batch has no entry for an id, which errors the stream.
                // For example, if results cover only ids a and b, vehicle c fails.
                change.vehicles.getValue(it.id.orEmpty()).fold(
                    onSuccess = { vehicle -> it.withVehicle(vehicle) },
                    onFailure = { error ->
                        if (error is UiConvertibleThrowable && error.cause is VehicleDataException) {
                            // The vehicle is dropped only for a UiConvertibleThrowable caused by
                            // VehicleDataException. Any other failure keeps the vehicle unchanged.
                            null
                        } else {
                            it
                        }
                    }
                )
            }
        }
    }
}
