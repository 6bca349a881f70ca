/*
 * Drives claiming a flexible offer and finishing any payment step it needs, publishing each
 * outcome as an OfferClaimState through a LiveData. claimOffer shows Loading, then moves to
 * NeedsAuth when the service asks for payment authorisation, or to Idle carrying the result or
 * error. The screen then passes the payment outcome to handlePaymentResult, which always ends in
 * Idle. Both flows post their state on the main thread and keep their subscription in one
 * CompositeDisposable, which is disposed when the view model is cleared.
 */
package com.quavedor.offer.flexibleoffer

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.factory.Canceled
import app.factory.Finished
import app.factory.PaymentState
import arrow.core.Either
import com.quavedor.common.SingleEvent
import com.quavedor.common.mapToEitherSingle
import com.quavedor.offer.PaymentIntent
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.plusAssign
import io.reactivex.rxkotlin.subscribeBy
import java.io.IOException

internal class OfferClaimViewModel(
    private val offerClaimActionController: FlexibleOfferClaimService
) : ViewModel() {

    private val disposables = CompositeDisposable()

    /**
     * Starts in Idle with no result, so a new observer sees no outcome to report.
     */
    private val mutableState = MutableLiveData<OfferClaimState>(OfferClaimState.Idle())
    val state: LiveData<OfferClaimState> = mutableState

    fun claimOffer(offer: Offer, systemId: String) {
        // Set right away so the UI shows Loading until the service answers.
        mutableState.value = OfferClaimState.InProgress.Loading
        offerClaimActionController
            .claimOffer(offer, systemId)
            .mapToEitherSingle()
            .map {
                // The fully qualified names match the package-level OfferClaimState returned by
                // the service, not the nested class of the same name. A Left is reported through
                // Idle's Throwable constructor.
                when (it) {
                    is Either.Right -> when (val param = it.b) {
                        is com.quavedor.offer.flexibleoffer.OfferClaimState.NeedsPaymentAuth -> OfferClaimState.InProgress.NeedsAuth(param.paymentIntent)
                        is com.quavedor.offer.flexibleoffer.OfferClaimState.Complete -> OfferClaimState.Idle(param.claimResult)
                    }
                    is Either.Left -> OfferClaimState.Idle(it.a)
                }
            }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy {
                mutableState.value = it
            }
            .let(disposables::plusAssign)
    }

    fun handlePaymentResult(result: PaymentState) {
        // A missing paymentId throws at once, before any state is posted.
        offerClaimActionController
            .completePayment(result.paymentId ?: throw IllegalArgumentException("Payment id passed into payment fragment but returned null"))
            .map<OfferClaimState.Idle>(OfferClaimState::Idle)
            .onErrorReturn {
                // A failed completePayment is mapped by the payment outcome. Canceled gives Idle
                // with no result. Failed reports the payment's own throwable when the completion
                // error is an IOException, and the completion error otherwise. Finished always
                // reports the completion error.
                when (result) {
                    is Canceled -> OfferClaimState.Idle() // Cancellation not an error
                    is PaymentState.Failed -> if (it is IOException) OfferClaimState.Idle(result.throwable)
                    else OfferClaimState.Idle(it)
                    is Finished -> OfferClaimState.Idle(it)
                }
            }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy {
                mutableState.value = it
            }
            .let(disposables::plusAssign)
    }

    /**
     * Disposing stops pending subscriptions from writing state after the view model is gone.
     */
    override fun onCleared() {
        disposables.dispose()
    }

    sealed class OfferClaimState {
        /**
         * A null result means nothing to report. Otherwise the success or error is wrapped in a
         * SingleEvent.
         */
        data class Idle(val offerClaimResult: SingleEvent<Either<Throwable, FlexibleOfferClaimResult>>?) :
            OfferClaimState() {
            constructor(offerClaimResult: FlexibleOfferClaimResult) : this(
                SingleEvent(
                    Either.Right(
                        offerClaimResult
                    )
                )
            )

            constructor(throwable: Throwable) : this(SingleEvent(Either.Left(throwable)))

            constructor() : this(null)
        }

        sealed class InProgress : OfferClaimState() {
            object Loading : InProgress()
            data class NeedsAuth(val paymentMethodIntentSecret: SingleEvent<PaymentIntent>) :
                InProgress() {
                constructor(paymentIntent: PaymentIntent) : this(SingleEvent(paymentIntent))
            }
        }
    }
}
