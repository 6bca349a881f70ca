/*
 * Turns the shared rental activity stream into the after-rental screen state and sends the Done
 * click back as a reset request. bindIntents maps each RentalActivity to either RentalEnded,
 * carrying the rental and its price breakdown, or Idle, and hands that stream to Mosby for
 * rendering. Done clicks are subscribed separately and call ActivityController.resetToIdle. This
 * presenter does not build any other state.
 */
package com.quavedor.feature.map.rental.views.rental.afterrental

import app.checkout.ActivityController
import app.checkout.RentalActivity
import com.quavedor.common.applyIoSchedulers
import com.hannesdorfmann.mosby3.mvi.MviBasePresenter
import io.reactivex.Observable
import io.reactivex.ObservableSource
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Function
import io.reactivex.schedulers.Schedulers

class AfterRentalPresenter(
    private val activityController: ActivityController
) : MviBasePresenter<AfterRentalView, AfterRentalViewState>() {

    /**
     * Mosby's own bookkeeping does not hold this subscription, so it must be disposed in
     * unbindIntents, or resetToIdle could still be called after the presenter is destroyed.
     */
    private var clicksDisposable: Disposable? = null

    override fun bindIntents() {
        val viewState = activityController.getActivityObservable()
            .switchMap(RentalStateMapper)

        // observeOn moves the resetToIdle call off the thread that delivers clicks and onto an IO
        // thread.
        clicksDisposable = intent(ClicksSelector).observeOn(Schedulers.io()).subscribe {
            activityController.resetToIdle()
        }

        subscribeViewState(viewState.applyIoSchedulers(), ViewStateRenderer)
    }

    override fun unbindIntents() {
        super.unbindIntents()
        clicksDisposable?.dispose()
    }

    private object ClicksSelector : MviBasePresenter.ViewIntentBinder<AfterRentalView, Unit> {
        override fun bind(view: AfterRentalView): Observable<Unit> = view.getClicks()
    }

    private object RentalStateMapper : Function<RentalActivity, ObservableSource<out AfterRentalViewState>> {
        override fun apply(incomingState: RentalActivity): ObservableSource<out AfterRentalViewState> {
            // For example, RentalEnded(rental, breakdown) becomes RentalEnded(rental, breakdown),
            // and every other activity becomes Idle, which hides the view.
            val result: AfterRentalViewState = when (incomingState) {
                is RentalActivity.RentalEnded -> AfterRentalViewState.RentalEnded(
                    incomingState.rental,
                    incomingState.priceBreakdown
                )
                else -> AfterRentalViewState.Idle
            }

            // Each inner source holds a single item, so switchMap here acts like a map. A newer
            // activity simply replaces the older one.
            return Observable.just(result)
        }
    }

    private object ViewStateRenderer : MviBasePresenter.ViewStateConsumer<AfterRentalView, AfterRentalViewState> {
        override fun accept(view: AfterRentalView, viewState: AfterRentalViewState) {
            view.renderViewState(viewState)
        }
    }
}
