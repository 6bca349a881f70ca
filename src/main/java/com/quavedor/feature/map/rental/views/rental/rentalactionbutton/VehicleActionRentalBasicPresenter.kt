/*
 * Decides whether a vehicle action button is shown and, while it is, turns its clicks into action
 * states. Visibility comes from the current rental activity and from the actions the vehicle model
 * supports. Each change in visibility starts or stops a RentalActionController.process stream fed
 * by the shared clicks, and the results reach the view on the main thread.
 */
package com.quavedor.feature.map.rental.views.rental.rentalactionbutton

import app.checkout.ActivityController
import app.checkout.RentalActivity
import app.configuration.VehicleModelRepository
import com.quavedor.feature.map.rental.state.RentalActionController
import com.quavedor.feature.map.rental.views.rental.rentalactionbutton.VehicleActionViewState.Hidden
import com.quavedor.feature.map.rental.views.rental.rentalactionbutton.VehicleActionViewState.Visible
import com.hannesdorfmann.mosby3.mvi.MviBasePresenter
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers


class VehicleActionRentalBasicPresenter(
    private val activityController: ActivityController,
    private val vehicleActionStateInteractor: RentalActionController,
    private val vehicleModelsController: VehicleModelRepository,
) : MviBasePresenter<VehicleActionRentalBasicView, VehicleActionViewState>() {

    override fun bindIntents() {
        // Shared, so each process stream subscribed later reuses one click subscription.
        val viewClicks: Observable<Unit> = intent(ViewClicksFunction).share()

        val viewStateObservable: Observable<VehicleActionViewState> = activityController.activityObservable
            .flatMap { activity ->
                if (activity is RentalActivity.RentalPhase) {
                    // The button is visible only if the model is found and its supportedActions
                    // contain this controller's action; a missing model or list yields false.
                    vehicleModelsController.getVehicleModel(activity.rental.vehicle.modelId)
                        .map {
                            it.unwrap()
                                ?.supportedActions
                                ?.contains(vehicleActionStateInteractor.vehicleAction) == true
                        }
                } else {
                    Observable.just(false)
                }
            }
            .distinctUntilChanged()
            .switchMap { isVisible ->
                if (isVisible) {
                    // Because of distinctUntilChanged, process restarts only when visibility flips
                    // from false to true, and switchMap disposes it when visibility turns false.
                    vehicleActionStateInteractor.process(actionIntent = viewClicks)
                        .map(::Visible)
                } else {
                    Observable.just(Hidden)
                }
            }
            .observeOn(AndroidSchedulers.mainThread())

        // The consumer passes each emitted state to render on the attached view.
        subscribeViewState(viewStateObservable, VehicleActionViewStateConsumer)
    }

    private object ViewClicksFunction: MviBasePresenter.ViewIntentBinder<VehicleActionRentalBasicView, Unit> {
        override fun bind(view: VehicleActionRentalBasicView): Observable<Unit> = view.clicks
    }

    private object VehicleActionViewStateConsumer: MviBasePresenter.ViewStateConsumer<VehicleActionRentalBasicView, VehicleActionViewState> {
        override fun accept(view: VehicleActionRentalBasicView, viewState: VehicleActionViewState) {
            view.render(viewState)
        }
    }
}
