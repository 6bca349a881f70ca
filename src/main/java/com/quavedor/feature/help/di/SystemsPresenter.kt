/*
 * Presenter that turns each list of rental systems from the store into display models and renders
 * them through the view-state consumer.
 */
package com.quavedor.feature.help.di

import app.di.location.RentalSystemStore
import app.rental.config.RentalSystem
import com.quavedor.common.PhoneNumberFormatter
import com.quavedor.common.applyIoSchedulers
import com.hannesdorfmann.mosby3.mvi.MviBasePresenter
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.rxkotlin.cast

class SystemsPresenter(
    private val systemsController: RentalSystemStore,
    private val phoneNumberFormatter: PhoneNumberFormatter
) : MviBasePresenter<SystemsView, List<SystemModel>>() {

    override fun bindIntents() {
        val observable =
            systemsController.systems.flatMapSingle { mapSystems(it) }
                .cast<List<SystemModel>>()

        // The consumer named here resolves to the private nested object below, which shadows the
        // top-level one of the same name.
        subscribeViewState(observable.applyIoSchedulers(), SystemsViewStateApplier)
    }

    private fun mapSystems(list: List<RentalSystem>): Single<List<SystemModel>> {
        return Observable.fromIterable(list)
            .map {
                // Each system must have a center point or the non-null assertion throws and errors
                // the stream; a null name becomes empty and a null phone leaves the number null,
                // which hides the phone panel.
                SystemModel(
                    it.centerPoint!!,
                    it.defaultName.orEmpty(),
                    it.nameTranslations,
                    formattedPhoneNumber = it.phone?.let { phone -> phoneNumberFormatter.formatInternational(phone) }
                )
            }
            .toList()
    }

    // The consumer interface is protected in MviBasePresenter, so only a subclass can implement it.
    private object SystemsViewStateApplier : MviBasePresenter.ViewStateConsumer<SystemsView, List<SystemModel>> {
        override fun accept(view: SystemsView, viewState: List<SystemModel>) {
            view.showSystems(viewState)
        }
    }
}
