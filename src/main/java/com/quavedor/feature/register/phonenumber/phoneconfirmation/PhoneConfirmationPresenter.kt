/*
 * Builds the phone-code confirmation screen's state stream from view input. Resend clicks go
 * through ResendCodeStateReducer. The code is confirmed by a tap or automatically, and both paths,
 * along with each edit, feed PhoneConfirmationFlow. The two state streams are then combined and
 * rendered.
 */
package com.quavedor.feature.register.phonenumber.phoneconfirmation

import com.quavedor.common.applyIoSchedulers
import com.hannesdorfmann.mosby3.mvi.MviBasePresenter
import io.reactivex.Observable
import io.reactivex.functions.BiFunction
import java.util.concurrent.TimeUnit
import kotlin.properties.Delegates

class PhoneConfirmationPresenter(private val resendCodeStateReducer: ResendCodeStateReducer,
                                 private val confirmCodeStateReducer: PhoneConfirmationFlow) :
    MviBasePresenter<PhoneConfirmationView, PhoneConfirmationViewState>() {

    /**
     * Only assignments reach the reducer. The initial empty value is never forwarded, so the
     * reducer's lateinit number stays unset until this property is written.
     */
    var phoneNumber: String by Delegates.observable("") { _, _, newValue ->
        resendCodeStateReducer.phoneNumber = newValue
    }
    private lateinit var codeModifiedIntent: Observable<String>

    override fun bindIntents() {
        codeModifiedIntent = intent {
            it.sixDigitsEditTextChanges
        }

        val resendCodeIntent = intent {
            it.resendCodeClicks
        }

        val resendCodeStateObservable = resendCodeStateReducer.reduce(resendCodeIntent)

        // Confirms on its own once all six digits are entered and typing has paused
        val automaticConfirmationObservable = codeModifiedIntent.debounce(500L, TimeUnit.MILLISECONDS).filter {
            it.length == 6
        }

        // A tap sends the latest typed text, or an empty string if nothing was typed yet. Unlike
        // the automatic path, length is not checked here.
        val confirmCodeIntent = intent {
            it.confirmClicks()
        }.withLatestFrom(codeModifiedIntent.startWith(""),
            BiFunction<Unit, String, String> { _, code -> code })

        val confirmation = Observable.merge(automaticConfirmationObservable, confirmCodeIntent)

        val codeModified = codeModifiedIntent.map { Unit }

        val confirmationStateObservable = confirmCodeStateReducer.confirmationStates(confirmation, codeModified)

        // Nothing renders until both sides have emitted once. The resend side emits a Waiting
        // state at once.
        val viewState = Observable.combineLatest(resendCodeStateObservable, confirmationStateObservable, BiFunction<ResendCodeState, ConfirmationState, PhoneConfirmationViewState> { resendState, confirmationState ->
            PhoneConfirmationViewState(resendState, confirmationState)
        })

        subscribeViewState(viewState.applyIoSchedulers()) { view, state ->
            view.render(state)
        }
    }
}
