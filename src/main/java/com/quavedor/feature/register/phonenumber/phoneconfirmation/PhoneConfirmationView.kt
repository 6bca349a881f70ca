/*
 * Contract for the MVI view: three input streams the presenter binds as intents, and render, which
 * receives each combined state.
 */
package com.quavedor.feature.register.phonenumber.phoneconfirmation

import com.hannesdorfmann.mosby3.mvp.MvpView
import io.reactivex.Observable

interface PhoneConfirmationView : MvpView {

    fun confirmClicks(): Observable<Unit>

    val sixDigitsEditTextChanges: Observable<String>

    val resendCodeClicks: Observable<Unit>

    fun render(viewState: PhoneConfirmationViewState)
}
