/*
 * Runs the registration welcome screen as a Mosby MVI presenter. On bind it starts a registration
 * token request and combines its progress with next button clicks and the terms switch, then maps
 * each combination to a WelcomeViewState. Only emissions that follow a click reach the view, and a
 * dialog-shown signal resets the state to IDLE.
 */
package com.quavedor.feature.register.welcome

import com.quavedor.common.applyIoSchedulers
import com.quavedor.register.core.data.RegistrationRepository
import com.hannesdorfmann.mosby3.mvi.MviBasePresenter
import io.reactivex.Observable
import io.reactivex.rxkotlin.Observables
import io.reactivex.rxkotlin.withLatestFrom

class RegisterWelcomePresenter(private val registrationController: RegistrationRepository) : MviBasePresenter<WelcomeView, WelcomeViewState>() {
    override fun bindIntents() {
        // This stream is cold, so the token request starts only when Mosby subscribes to the view
        // states. It emits IN_PROGRESS first, then SUCCESS, or UNABLE_TO_START_REGISTRATION after
        // logging the error.
        val prepareRegistration = registrationController.fetchRegistrationToken()
            .toObservable()
            .map { StartResult.REGISTRATION_SESSION_START_SUCCESS }
            .startWith(StartResult.REGISTRATION_SESSION_START_IN_PROGRESS)
            .doOnError {
                timber.log.Timber.e(it, "Error occurred while starting registration")
            }
            .onErrorReturnItem(StartResult.UNABLE_TO_START_REGISTRATION)

        // The seeded false lets combineLatest emit before any click, and each later click emits
        // true.
        val nextButton = intent { it.nextButtonClicks() }
            .map { true }
            .startWith(false)

        // Pairs the click state with the registration start result
        val registrationStarted = Observables.combineLatest(nextButton, prepareRegistration)

        // The seeded false gives withLatestFrom a value at once, so an early click is not dropped.
        val acceptTerms = intent { it.checkedChanges }
            .startWith(false)

        // combineLatest re-emits when the start result changes. A click during IN_PROGRESS with
        // the terms accepted therefore gives REGISTRATION_IN_PROGRESS, then NEXT_SCREEN once
        // SUCCESS arrives. The IDLE branch means the state Mosby keeps and re-renders on reattach
        // is not SHOW_DIALOG.
        val viewStates = Observable.merge(
            latestStates(registrationStarted.withLatestFrom(acceptTerms))
                .map { (valid, result) ->
                    toViewState(result, valid)
                },
            intent { it.dialogShown() }
                .map { WelcomeViewState.IDLE }
        )

        subscribeViewState(viewStates.applyIoSchedulers(), ViewStateConsumer)
    }

    // Passes only states after a next button click, as (terms accepted, start result)
    private fun latestStates(
        source: Observable<Pair<Pair<Boolean, StartResult>, Boolean>>
    ): Observable<Pair<Boolean, StartResult>> =
        source.filter {
            it.first.first
        }.map {
            it.second to it.first.second
        }

    /**
     * A failed start wins over the switch. Otherwise an unaccepted switch always gives
     * SHOW_DIALOG.
     */
    private fun toViewState(result: StartResult, valid: Boolean): WelcomeViewState {
        return when (result) {
            StartResult.UNABLE_TO_START_REGISTRATION -> {
                WelcomeViewState.CANT_CREATE_REGISTRATION
            }
            StartResult.REGISTRATION_SESSION_START_IN_PROGRESS -> {
                if (valid) {
                    WelcomeViewState.REGISTRATION_IN_PROGRESS
                } else {
                    WelcomeViewState.SHOW_DIALOG
                }
            }
            StartResult.REGISTRATION_SESSION_START_SUCCESS -> {
                if (valid) {
                    WelcomeViewState.NEXT_SCREEN
                } else {
                    WelcomeViewState.SHOW_DIALOG
                }
            }
        }
    }

    enum class StartResult {
        UNABLE_TO_START_REGISTRATION,
        REGISTRATION_SESSION_START_IN_PROGRESS,
        REGISTRATION_SESSION_START_SUCCESS
    }

    private object ViewStateConsumer : MviBasePresenter.ViewStateConsumer<WelcomeView, WelcomeViewState> {
        override fun accept(view: WelcomeView, viewState: WelcomeViewState) {
            view.renderViewState(viewState)
        }
    }
}
