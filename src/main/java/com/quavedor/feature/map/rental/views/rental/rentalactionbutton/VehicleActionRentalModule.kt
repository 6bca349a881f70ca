package com.quavedor.feature.map.rental.views.rental.rentalactionbutton

import app.rental.config.ModelAction
import app.di.settings.VehicleActionRepository
import com.quavedor.feature.map.rental.state.RentalActionController
import com.quavedor.feature.map.rental.state.RentalActionStore
import dagger.Module
import dagger.Provides

/**
 * Dependency Injection module for VehicleAction modules.
 * Fetches the VehicleAction from passed xml attribute to build the appropriated interactor to call vehicle actions.
 */
@Module
class VehicleActionRentalModule {

    /**
     * The value comes from the button's XML attribute, so the button must be fully constructed
     * before injection.
     */
    @Provides
    fun provideVehicleAction(view: VehicleActionRentalBasicButton): ModelAction = view.vehicleAction

    /**
     * Each button gets its own controller, bound to that button's action.
     */
    @Provides
    fun provideVehicleActionInteractor(
        vehicleAction: ModelAction,
        vehicleActionController: VehicleActionRepository,
        vehicleActionReducer: RentalActionStore
    ): RentalActionController =
        RentalActionController(
            vehicleAction,
            vehicleActionController,
            vehicleActionReducer
        )
}
