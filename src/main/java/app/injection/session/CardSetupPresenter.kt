/*
 * Turns each submitted set of card params into a sequence of view states. InProgress comes first,
 * then NeedsIntentSetup once the payment method is created and the intent secret is fetched, then
 * Ready or Idle depending on the confirmation result and the backend update. The view's
 * paymentParams start the flow, and its resultSubject supplies the outcome of the confirmation
 * that the view starts when it renders NeedsIntentSetup. Subclasses provide the intent secret and
 * the updatePayment call.
 */
package app.injection.session

import app.factory.PaymentMethodIntentSecret
import com.quavedor.stripe.CanceledResult
import com.quavedor.stripe.FinishedResult
import com.quavedor.stripe.PaymentMethodCreator
import com.quavedor.stripe.StripePaymentMethodCreateResult
import com.hannesdorfmann.mosby3.mvi.MviBasePresenter
import com.stripe.android.model.PaymentMethodCreateParams
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.Singles
import io.reactivex.schedulers.Schedulers
import java.io.IOException
import javax.inject.Inject

/**
 * Creates a Stripe payment method from the entered card and confirms its setup intent.
 */
abstract class CardSetupPresenter : MviBasePresenter<CardSetupView, CardSetupViewState>() {

    @Inject
    lateinit var stripePaymentMethodCreator: PaymentMethodCreator

    override fun bindIntents() {

        val stripeCardAuthenticationResult = intent { view ->
            view.resultSubject
        }

        // switchMap disposes of an unfinished setup when new params arrive, so only the latest
        // submission renders. States are rendered on the main thread.
        subscribeViewState(
            intent { view -> view.paymentParams }
                .observeOn(Schedulers.io())
                .switchMap { intentParams ->
                    confirmPaymentMethod(intentParams, stripeCardAuthenticationResult)
                }
                .observeOn(AndroidSchedulers.mainThread()),
            CardSetupView::render
        )
    }

    /**
     * With a setup intent id, the payment is updated and Ready results; an update error gives
     * Idle. Without an id, a cancel returns to Idle with no error and a failure shows its own
     * error. A Finished result throws, and the outer onErrorReturn in confirmPaymentMethod turns
     * that into Idle with the exception.
     */
    private fun mapIntentResultToSingle(intentResult: StripePaymentMethodCreateResult): Single<CardSetupViewState> {

        with(intentResult) {
            return setupIntentId?.let {
                updatePayment(setupIntentId = it)
                    .toSingleDefault<CardSetupViewState>(CardSetupViewState.Ready)
                    .onErrorReturn { throwable ->
                        when (this) {
                            is FinishedResult,
                            is CanceledResult
                            -> CardSetupViewState.Idle(throwable)
                            is StripePaymentMethodCreateResult.FailedResult -> if (throwable is IOException)
                                // Example: a FailedResult that carries a setup intent id, whose
                                // update then fails with an IOException, renders the Stripe
                                // failure rather than the network error. Any other update error is
                                // rendered as it is.
                                CardSetupViewState.Idle(this.throwable)
                            else CardSetupViewState.Idle(throwable)
                        }
                    }
            } ?: Single.just(
                when (this) {
                    is FinishedResult -> throw IllegalStateException("setup intent id should not be null for Finished state")
                    is CanceledResult -> CardSetupViewState.Idle()
                    is StripePaymentMethodCreateResult.FailedResult -> CardSetupViewState.Idle(this.throwable)
                }
            )
        }

    }

    private fun confirmPaymentMethod(
        intentParams: PaymentMethodCreateParams,
        resultEventStream: Observable<StripePaymentMethodCreateResult>
    ): Observable<CardSetupViewState> {
        // zip runs the payment method creation and the intent secret fetch and waits for both. If
        // either fails, the flow ends in Idle with that error through the final onErrorReturn.
        return Singles.zip(
            stripePaymentMethodCreator.createPaymentMethod(intentParams), intentSecret
        )
            .subscribeOn(Schedulers.io())
            .flatMapObservable { (paymentMethod, paymentMethodIntentSecret) ->
                // Listens before NeedsIntentSetup starts the confirmation, whose result may come at once.
                resultEventStream.take(1).replay(1).autoConnect(0).firstOrError()
                    .flatMap(
                        this::mapIntentResultToSingle
                    )
                    .toObservable()
                    .startWith(
                        CardSetupViewState.IntentState.NeedsIntentSetup(
                            paymentMethod,
                            paymentMethodIntentSecret
                        )
                    )
            }.startWith(
                CardSetupViewState.IntentState.InProgress
            ).onErrorReturn {
                // Also catches exceptions thrown inside mapIntentResultToSingle, so the stream
                // ends in Idle instead of terminating with an error.
                CardSetupViewState.Idle(it)
            }
    }

    /**
     * Called with the setup intent id after confirmation; successful completion renders Ready.
     */
    abstract fun updatePayment(setupIntentId: String): Completable

    /**
     * Subscribed again for each submission through the zip in confirmPaymentMethod.
     */
    abstract val intentSecret: Single<PaymentMethodIntentSecret>
}
