/*
 * Contract between presenter and fragment: the click stream goes in, AuthState rendering comes
 * out, and the subject carries payment auth results.
 */
package com.quavedor.feature.payment.invoice.requiringauth

import app.factory.PaymentState
import com.hannesdorfmann.mosby3.mvp.MvpView
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject

interface InvoiceRequiringAuthenticationView : MvpView {

    fun authorizeClicks(): Observable<Unit>

    fun render(state: AuthState)

    fun getResultSubject(): PublishSubject<PaymentState>
}
