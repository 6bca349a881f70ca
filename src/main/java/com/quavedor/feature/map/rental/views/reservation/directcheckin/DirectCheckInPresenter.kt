/*
 * Presenter for direct check-in. Before the action, it checks vehicle proximity using the position
 * of the first selected vehicle. It treats input as selected only when the incentive-zone flag is
 * on and a vehicle is selected, and it sends the confirmed StartRentalInput to
 * ActivityController.checkIn.
 */
package com.quavedor.feature.map.rental.views.reservation.directcheckin

import app.config.map.BaseConfig
import app.checkout.ActivityController
import app.checkout.RentalActivity
import app.checkout.RentalActivity.VehicleSelected
import app.checkout.StartRentalInput
import com.quavedor.common.Optional
import com.quavedor.common.geo.toLatLng
import com.quavedor.feature.map.rental.context.LockedVehicleSharedLogic
import com.quavedor.feature.map.confirmation.DialogContent
import com.quavedor.feature.map.confirmation.RentalActionButtonPresenter
import com.mapbox.mapboxsdk.geometry.LatLng
import io.reactivex.Single
import io.reactivex.functions.Function

class DirectCheckInPresenter(
    activityController: ActivityController,
    private val flavorConfig: BaseConfig,
    private val lockedVehicleSharedViewLogic: LockedVehicleSharedLogic
) : RentalActionButtonPresenter<StartRentalInput>(activityController) {

    override fun shouldShowPreActionMessage(): Single<Optional<DialogContent>> =
        lockedVehicleSharedViewLogic.checkVehicleProximity(observePosition().toObservable()).andThen(io.reactivex.Maybe.empty<Optional<DialogContent>>())
            .switchIfEmpty(Single.just<Optional<DialogContent>>(Optional.None))

        private fun observePosition(): Single<LatLng> = activityController.activityObservable
            .ofType(VehicleSelected::class.java).firstOrError().map(PositionToLatLngMapper)

    override fun executeRentalAction(
        activityController: ActivityController,
        userInput: StartRentalInput
    ) = activityController.checkIn(userInput)

    override fun isUserInputSelected(activity: RentalActivity) =
        flavorConfig.isIncentiveZoneEnabled && activity is VehicleSelected

    private object PositionToLatLngMapper : Function<VehicleSelected, LatLng> {
        /**
         * A null vehicle position throws here, which fails the Single returned by observePosition.
         */
        override fun apply(t: VehicleSelected) = t.vehicle.position!!.toLatLng()
    }
}
