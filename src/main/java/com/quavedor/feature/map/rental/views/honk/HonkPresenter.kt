/*
 * Drives the honk button from the rental activity stream, showing it and feeding it action states
 * only while the current rental's vehicle model supports NUDGE. bindIntents derives a support flag
 * from each activity emission. It then switches the shared click intent into
 * RentalActionController processing or a single Hidden state, delivering results on the main
 * thread to ViewStateRenderer.
 */
package com.quavedor.feature.map.rental.views.honk

import app.checkout.ActivityController
import app.checkout.RentalActivity
import app.configuration.VehicleModelRepository
import app.rental.config.ModelAction
import com.quavedor.feature.map.rental.state.RentalActionController
import com.hannesdorfmann.mosby3.mvi.MviBasePresenter
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject

class HonkPresenter @Inject constructor(
    private val activityController: ActivityController,
    private val vehicleActionStateInteractor: RentalActionController,
    private val vehicleModelsController: VehicleModelRepository
) : MviBasePresenter<HonkView, VehicleActionVisibility>() {

    private fun mapViewClicksToState(
        nudgeSupported: Boolean,
        viewClicks: Observable<Unit>
    ): Observable<out VehicleActionVisibility> {
        return if (nudgeSupported) {
            vehicleActionStateInteractor.process(viewClicks).map(ViewStateMapper)
        } else {
            Observable.just(VehicleActionVisibility.Hidden)
        }
    }

    protected override fun bindIntents() {
        // share() lets the subscribers of viewClicks use one upstream subscription to the view's
        // clicks while any are active.
        val viewClicks = this.intent(ViewClicksSelector).share()
        // distinctUntilChanged keeps click processing alive across activity emissions with the
        // same support flag. For example, flags true, true, false start processing once and then
        // switch to Hidden.
        subscribeViewState(
            activityController.getActivityObservable().switchMap {
                when (it) {
                    is RentalActivity.RentalPhase.ActiveRental -> it.rental.vehicle
                    is RentalActivity.RentalPhase.PausedRental -> it.rental.vehicle
                    else -> null
                }?.let { vehicle ->
                    vehicleModelsController.getVehicleModel(vehicle.modelId)
                        .map(NudgeTagFilter)
                        .subscribeOn(Schedulers.io())
                } ?: Observable.just(false)
            }.distinctUntilChanged().switchMap { nudgeSupported ->
                mapViewClicksToState(nudgeSupported, viewClicks)
            }.observeOn(AndroidSchedulers.mainThread()),
            ViewStateRenderer
        )
    }

    private object ViewClicksSelector : MviBasePresenter.ViewIntentBinder<HonkView, Unit> {
        override fun bind(view: HonkView): Observable<Unit> = view.getViewClicks()
    }

    private object ViewStateRenderer : MviBasePresenter.ViewStateConsumer<HonkView, VehicleActionVisibility> {
        override fun accept(view: HonkView, viewState: VehicleActionVisibility) {
            view.renderViewState(viewState)
        }
    }

    companion object {
        /**
         * The action NudgeTagFilter looks for in a model's supported actions.
         */
        val nudgeTag: ModelAction = ModelAction.NUDGE
    }
}
