/*
 * Turns vehicle selections plus a stream of selected vehicle ids into incentive zone states, and
 * can also track the nearby zone through IncentiveZoneSelector. Both outputs are returned together
 * as ZoneIncentiveData.
 */
package com.quavedor.feature.map.di.rental

import com.quavedor.common.Optional
import com.quavedor.feature.map.rental.views.vehicleselected.VehicleSelectedController
import com.quavedor.feature.map.rental.views.vehicleselected.VehicleSelection
import com.quavedor.feature.map.rental.views.vehicleselected.findVehicleConditions
import io.reactivex.Observable
import io.reactivex.functions.BiFunction

class ZoneIncentiveDataProvider(
    private val currentVehicleConditionsController: VehicleSelectedController,
    private val incentiveZoneController: IncentiveZoneSelector,
) {

    private object ZoneSelectionCombiner : BiFunction<VehicleSelection, Optional<String>, ZoneIncentiveState> {

        /**
         * With no selected id the state is Unavailable. A hub or vehicle result with conditions
         * for that id becomes Loaded, with null zones treated as an empty list. No matching
         * conditions gives Empty.
         */
        override fun apply(conditions: VehicleSelection, selectedVehicle: Optional<String>): ZoneIncentiveState {
            val selectedId = selectedVehicle.getOrNull() ?: return ZoneIncentiveState.Unavailable
            return when (conditions) {
                is VehicleSelection.SelectedHubResult,
                is VehicleSelection.SelectedVehicleResult -> conditions.findVehicleConditions(selectedId)?.let {
                    ZoneIncentiveState.Loaded(it.incentiveZones ?: emptyList())
                } ?: ZoneIncentiveState.Empty
                VehicleSelection.Failure -> ZoneIncentiveState.Unavailable
                VehicleSelection.Empty -> ZoneIncentiveState.Empty
            }
        }
    }

    /**
     * combineLatest emits only after both sources have emitted. replay(1).refCount() shares one
     * upstream subscription, hands the last state to late subscribers and disconnects when the
     * last one leaves.
     */
    fun getZoneIncentiveData(vehicleIdObservable: Observable<Optional<String>>, withNearbyZone: Boolean) = ZoneIncentiveData(
        incentiveZonesState = Observable.combineLatest(
            currentVehicleConditionsController.selections,
            vehicleIdObservable,
            ZoneSelectionCombiner
        ).distinctUntilChanged().replay(1).refCount(),
        incentiveNearbyZone = if (withNearbyZone) {
            // switchMap drops the previous vehicle's zone observation whenever the id changes, and
            // None yields NoZoneNearby at once.
            vehicleIdObservable.switchMap { vehicle ->
                when (vehicle) {
                    is Optional.Some -> incentiveZoneController.observeZoneSelection(vehicle.value)
                    is Optional.None -> Observable.just<NearbyZone>(NearbyZone.NoZoneNearby)
                }
            }
        } else {
            Observable.just(NearbyZone.NoZoneNearby)
        }
    )

}
