/*
 * Turns the rental activity stream into loading states for the overlay. Each activity maps to Idle
 * or Transitioning, equal consecutive states are dropped, and rendering happens on the main
 * thread.
 */
package com.quavedor.feature.map.rental.views.loading

import app.checkout.ActivityController
import com.hannesdorfmann.mosby3.mvi.MviBasePresenter

class LoadingPresenter(private val activityController: ActivityController) : MviBasePresenter<LoadingView, LoadingState>() {

    override fun bindIntents() {
        subscribeViewState(activityController.activityObservable
                .map(TransitionStateMapper)
                .distinctUntilChanged()
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()), LoadingStateConsumer::accept)
    }
}
