/*
 * Builds the incentive-zone selector only when the flavor config has an incentive zone setup, and
 * builds the data provider only from a non-null selector, so a missing setup turns both off.
 */
package com.quavedor.feature.map.di.rental

import app.config.map.BaseConfig
import com.quavedor.feature.map.rental.views.vehicleselected.VehicleSelectedController
import com.quavedor.location.LocationRepository

class IncentiveZoneFactory {

    fun createIncentiveZoneController(
        currentVehicleConditionsController: VehicleSelectedController,
        locationRepository: LocationRepository,
        flavorConfig: BaseConfig
    ): IncentiveZoneSelector? = flavorConfig.incentiveZoneSetup
        ?.let { IncentiveZoneSelector(currentVehicleConditionsController, locationRepository, it) }

    /**
     * A null selector gives a null provider, so callers need only check this result.
     */
    fun createZoneIncentiveDataProvider(
        currentVehicleConditionsController: VehicleSelectedController,
        incentiveZoneController: IncentiveZoneSelector?
    ): ZoneIncentiveDataProvider? = incentiveZoneController
        ?.let { ZoneIncentiveDataProvider(currentVehicleConditionsController, it) }

}
