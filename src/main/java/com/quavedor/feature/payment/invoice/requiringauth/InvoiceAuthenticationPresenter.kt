package com.quavedor.feature.payment.invoice.requiringauth

import app.factory.Canceled
import app.factory.Finished
import app.factory.PaymentState
import com.hannesdorfmann.mosby3.mvi.MviBasePresenter
import com.quavedor.data.invoice.model.Invoice
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

/**
 * Authorizes the payment of one invoice: a click asks the backend for the payment's client
 * secret, the view runs the card authentication with it, and a finished authentication reloads
 * the invoice. Errors and cancellation bring the view back to Idle.
 */
class InvoiceAuthenticationPresenter(
    private val invoice: Invoice,
    private val repository: InvoiceAuthenticateRepository
) : MviBasePresenter<InvoiceRequiringAuthenticationView, AuthState>() {

    override fun bindIntents() {
        val authentications = intent(InvoiceRequiringAuthenticationView::authorizeClicks)
            .switchMap { load(repository.authenticate(invoice.id).map { AuthState.Pending.NeedsAuth(it) }) }

        val results = intent(InvoiceRequiringAuthenticationView::getResultSubject)
            .switchMap { result ->
                when (result) {
                    is Finished -> load(repository.refreshInvoice(invoice.id).map { AuthState.InvoiceRefreshedAfterAuth(it) })
                    is PaymentState.Failed -> Observable.just<AuthState>(AuthState.Idle(result.throwable))
                    is Canceled -> Observable.just<AuthState>(AuthState.Idle())
                }
            }

        subscribeViewState(
            Observable.merge(authentications, results)
                .startWith(AuthState.Idle())
                .observeOn(AndroidSchedulers.mainThread()),
            InvoiceRequiringAuthenticationView::render
        )
    }

    private fun load(request: Single<out AuthState>): Observable<AuthState> = request
        .subscribeOn(Schedulers.io())
        .toObservable()
        .cast(AuthState::class.java)
        .startWith(AuthState.Pending.Authenticating)
        .onErrorReturn { AuthState.Idle(it) }
}
