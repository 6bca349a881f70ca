/*
 * Maps the activity stream to view states, an active rental to `Rental` with its status and any
 * other phase to `Hidden`, and hands each one to the view's `renderState`.
 */
package com.quavedor.feature.map.rental.views.rental

import app.checkout.ActivityController
import app.checkout.RentalActivity
import com.hannesdorfmann.mosby3.mvi.MviBasePresenter

internal class RentalPresenter(
    private val activityController: ActivityController
) : MviBasePresenter<RentalView, RentalViewState>() {
  override fun bindIntents() {
    subscribeViewState(
        activityController.getActivityObservable()
            .map {
              if (it is RentalActivity.RentalPhase.ActiveRental) RentalViewState.Rental(it.rental)
              else RentalViewState.Hidden
            }
            .distinctUntilChanged()
            .subscribeOn(io.reactivex.schedulers.Schedulers.io())
            .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()),
        ViewStateConsumer { view, viewState ->
          view.renderState(viewState)
        }
    )
  }
}
