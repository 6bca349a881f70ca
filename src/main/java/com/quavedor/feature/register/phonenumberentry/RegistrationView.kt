/*
 * Declares what the presenter binds to: three streams of user actions and a render call that
 * receives each emitted state.
 */
package com.quavedor.feature.register.phonenumberentry

import com.hannesdorfmann.mosby3.mvp.MvpView
import io.reactivex.Observable

interface RegistrationView : MvpView {
    val dialogDismiss: Observable<Unit>
    val phoneNumberObservable: Observable<RegisterPhoneNumberFragment.PhoneNumber>
    fun render(viewState: RegistrationViewState)
    val nextClicks: Observable<Unit>
}
