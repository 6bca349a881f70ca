/*
 * Merges the customer service options, the rental state and the number of rental systems into one
 * HelpViewState stream and renders each combined value on the view. combineLatest emits only after
 * all three sources have emitted once. After that, any change in one source re-emits with the
 * latest values of the other two. The system list is reduced to a flag, for example 2 systems give
 * true and 1 or 0 give false.
 */
package com.quavedor.feature.help

import com.quavedor.common.applyIoSchedulers
import app.di.location.RentalSystemStore
import com.quavedor.feature.customerservice.CustomerServiceSelector
import com.hannesdorfmann.mosby3.mvi.MviBasePresenter
import io.reactivex.rxkotlin.Observables

class HelpPresenter(
    private val currentCustomerServiceSelector: CustomerServiceSelector,
    private val currentRentalInteractor: RentalStream,
    private val systemsController: RentalSystemStore
) : MviBasePresenter<HelpView, HelpViewState>() {

    override fun bindIntents() {
        subscribeViewState(
            Observables.combineLatest(
                currentCustomerServiceSelector.customerServices,
                currentRentalInteractor.rentals,
                systemsController.systems
                    .map { it.size > 1 }
            ) { customerServiceData, currentRental, multipleSystems ->
                HelpViewState(customerServiceData, currentRental, multipleSystems)
            }.applyIoSchedulers()
        ) { view, state ->
            view.render(state)
        }
    }
}
