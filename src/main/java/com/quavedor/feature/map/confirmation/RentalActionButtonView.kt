/*
 * Declares what the presenter reads from the view: clicks and user input as streams, and
 * renderViewState as output. acceptedClicks defaults to null and errorDialogDismiss to an empty
 * stream.
 */
package com.quavedor.feature.map.confirmation

import com.hannesdorfmann.mosby3.mvp.MvpView
import io.reactivex.Observable

interface RentalActionButtonView<T> : MvpView {
    fun renderViewState(rentalActionButtonViewState: RentalActionButtonViewState)
    val clicks: Observable<Unit>
    val acceptedClicks: Observable<Boolean>? get() = null
    val errorDialogDismiss: Observable<Unit> get() = Observable.empty()
    val userInput: Observable<UserInputIntent<T>>
}
