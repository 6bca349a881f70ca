package com.quavedor.feature.map.confirmation

import com.hannesdorfmann.mosby3.mvp.MvpView
import io.reactivex.Observable

/**
 * Default members let views with no accept dialog or error dialog skip overriding them.
 */
interface RentalActionButtonView<T> : MvpView {
    fun renderViewState(rentalActionButtonViewState: RentalActionButtonViewState)
    fun getClicks(): Observable<Unit>
    fun getAcceptedClicks(): Observable<Boolean>? = null
    fun getErrorDialogDismiss(): Observable<Unit> = Observable.empty()
    fun getUserInput(): Observable<UserInputIntent<T>>
}
