/*
 * Hosts the card input form and drives the card setup presenter from it. When the user confirms
 * through doneSubject or the keyboard's done action, the card's create params go out on
 * paymentParams, and the presenter answers with view states passed to render. On NeedsIntentSetup,
 * render gives the payment method id and client secret to the headless Stripe fragment added in
 * onViewCreated. That fragment's outcome comes back through deliverResult into resultSubject,
 * where the presenter reads it. Subclasses supply the layout, the card view, the name source and
 * the progress and completion hooks.
 */
package app.injection.session

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.modules.logging.RemoteLogger
import app.injection.InjectableMvpFragment
import app.payment.inject.StripePaymentsSetup
import com.quavedor.common.KeyboardUtils
import com.quavedor.common.error.ErrorRenderer
import com.quavedor.common.filterSomeObservable
import com.quavedor.common.toOptional
import com.quavedor.securescreenmanager.SecureScreenLifecycleObserver
import com.quavedor.stripe.CardMultilineViewWithName
import com.quavedor.stripe.StripePaymentMethodCreateHeadlessFragment
import com.quavedor.stripe.StripePaymentMethodCreateResult
import com.stripe.android.model.PaymentMethodCreateParams
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject
import javax.inject.Inject

/**
 * Base fragment for entering card details and setting them up as a Stripe payment method.
 */
abstract class CardEntryFragment : InjectableMvpFragment<CardSetupView, CardSetupPresenter>(),
    CardSetupView,
    StripePaymentMethodCreateHeadlessFragment.ResultListener,
    ErrorRenderer {

    @Inject
    lateinit var secureScreenLifecycleObserver: SecureScreenLifecycleObserver
    @Inject
    lateinit var paymentsModuleSetup: StripePaymentsSetup

    /**
     * Supplies the name prefilled into the card view, on first creation only.
     */
    abstract val resultListener: CardholderNameSource

    abstract fun showIdleState()
    abstract fun showProgress()

    abstract fun resetProgress()

    abstract fun onSetupComplete()

    /**
     * Fed by deliverResult. As a PublishSubject it replays nothing, so a result pushed while
     * nobody is subscribed is dropped.
     */
    override val resultSubject: PublishSubject<StripePaymentMethodCreateResult> = PublishSubject.create()

    /**
     * Subclasses emit Unit here to submit the card, with the same effect as the IME done action.
     */
    val doneSubject = PublishSubject.create<Unit>()

    abstract val cardView: CardMultilineViewWithName

    abstract fun getLayout(): Int

    // Emits when the user confirms the card input, either externally or via the IME done action
    private val doneOrders: Observable<Unit>
        get() = Observable.merge(doneSubject, cardView.imeActionDone)

    /**
     * Lazy, so every reader shares one stream. It reads cardView on first access, so the
     * subclass's card view must exist by then. Each done action reads the card view's current
     * params, and filterSomeObservable passes only present values, so a done action that yields no
     * params starts no setup.
     */
    override val paymentParams: Observable<PaymentMethodCreateParams> by lazy {
        doneOrders
            .map {
                cardView.paymentMethodCreateParams.toOptional()
            }
            .filterSomeObservable()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        cardView.apply {
            collectCreditCardZip = paymentsModuleSetup.collectCreditCardZip
        }
        // Only on first creation: after a restore, the child fragment manager brings back the
        // headless fragment under the same tag, so adding it again would create a second one.
        if (savedInstanceState == null) {
            fillCardholderName()
            focusCardField()
            childFragmentManager.beginTransaction()
                .add(
                    StripePaymentMethodCreateHeadlessFragment::class.java,
                    null,
                    "setup_intent_auth_helper"
                )
                .commit()
        }
        lifecycle.addObserver(secureScreenLifecycleObserver)
    }

    private fun fillCardholderName() {
        cardView.cardholderName = resultListener.cardholderName
    }

    private fun focusCardField() {
        cardView.requestFocus()
    }

    override fun render(viewState: CardSetupViewState) {

        when (viewState) {
            is CardSetupViewState.Idle -> {
                resetProgress()
                // The error is shown only if its SingleEvent still yields content from
                // getContentIfNotHandled.
                viewState.error?.getContentIfNotHandled()?.let {
                    showError(it)
                }
            }
            is CardSetupViewState.IntentState -> {
                showProgress()
                when (viewState) {
                    is CardSetupViewState.IntentState.NeedsIntentSetup -> {
                        RemoteLogger.debug("Stripe intent setup required")
                        // The headless fragment is found by the tag it was added under in
                        // onViewCreated. requireNotNull throws if the payment method id or the
                        // client secret is null.
                        viewState.singleEvent.getContentIfNotHandled()?.let {
                            (childFragmentManager.findFragmentByTag(
                                "setup_intent_auth_helper"
                            ) as? StripePaymentMethodCreateHeadlessFragment)?.confirmPaymentMethod(
                                paymentMethodId = requireNotNull(it.paymentMethod.id),
                                stripeIntentClientSecret = requireNotNull(it.paymentMethodIntent.clientSecret)
                            )
                        }
                    }
                    CardSetupViewState.IntentState.InProgress -> {
                        RemoteLogger.debug("Payment method setup in progress")
                    }
                }
            }
            // Reached only after the presenter's updatePayment has completed.
            CardSetupViewState.Ready -> {
                showIdleState()
                onSetupComplete()
            }
        }
    }

    /**
     * Callback from the headless Stripe fragment that forwards each result to the presenter's
     * result intent.
     */
    override fun deliverResult(result: StripePaymentMethodCreateResult) {
        resultSubject.onNext(result)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?):
            View {
        // attachToRoot is false because the fragment framework attaches the returned view itself.
        val inflate = inflater.inflate(getLayout(), container, false)

        return inflate
    }

    override fun onDestroyView() {

        // Un-focus card view in order to prevent the IME from getting input targeted to this view
        // while it is tearing down and to reset the state for the next time the view gets added.
        activity?.currentFocus?.let {
            KeyboardUtils.hideKeyboard(it)
        }

        super.onDestroyView()
    }


}
