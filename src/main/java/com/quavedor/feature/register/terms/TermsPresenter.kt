/*
 * Turns the terms screen's clicks into view states. Each click is validated and then either yields
 * an input error or submits the terms step through RegistrationRepository. scan folds the
 * resulting PartialChange values into TermsViewState, starting from an empty State. A click that
 * arrives during a running submission replaces it through switchMap, and retry signals from the
 * view clear only a user input error.
 */
package com.quavedor.feature.register.terms

import com.quavedor.common.emitWithDelay
import com.quavedor.register.core.data.RegistrationRepository
import com.hannesdorfmann.mosby3.mvi.MviBasePresenter
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.Observables
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit

class TermsPresenter(private val registrationController: RegistrationRepository) :
    MviBasePresenter<TermsView, TermsViewState>() {

    override fun bindIntents() {
        // Validation and submission start on the io scheduler; results are moved back to the main
        // thread just before render.
        val userInputs = intent { it.userInputs() }
            .observeOn(Schedulers.io())
        val retries = intent { it.retryClicks() }
            .map { PartialChange.DismissErrorChange }

        val partialChanges: Observable<PartialChange> =
            Observable.merge(
                userInputs.switchMap {
                    it!!.validateUserInputsAndSendStep()
                },
                retries
            )

        subscribeViewState(
            partialChanges
                .scan<TermsViewState>(TermsViewState.State()) { state, partialChange ->
                    when (state) {
                        // IdleState is terminal, so any later change, such as a stray retry, is
                        // ignored.
                        TermsViewState.IdleState -> state
                        is TermsViewState.State -> state.reduce(partialChange)
                    }
                }
                .observeOn(AndroidSchedulers.mainThread())
        ) { view, viewState -> view.render(viewState) }
    }

    /**
     * ProgressChange goes out first and a completed submission yields IdleChange. A failure is
     * replaced by the stream that emitWithDelay builds from a 2 second delay, ClearErrorChange and
     * ResultChange.
     */
    private fun partialChanges(): Observable<PartialChange> =
        registrationController
            .submitTermsStep()
            .toSingleDefault<PartialChange>(PartialChange.IdleChange)
            .toObservable()
            .startWith(PartialChange.ProgressChange)
            .onErrorResumeNext(
                Observables.emitWithDelay(
                    2,
                    TimeUnit.SECONDS,
                    PartialChange.ClearErrorChange,
                    PartialChange.ResultChange
                )
            )

    private fun TermsViewState.State.reduce(partialChange: PartialChange) =
        when (partialChange) {
            is PartialChange.NewUserInputError ->
                copy(error = partialChange.userInputError)
            // Only a user input error is dismissed, so a retry signal never removes NoError.
            PartialChange.DismissErrorChange -> {
                if (error is TermsViewState.State.StepError.UserInputError) {
                    copy(error = null)
                } else {
                    this
                }
            }
            // Clears NoError only, leaving a user input error in place.
            PartialChange.ClearErrorChange ->
                if (error === TermsViewState.State.StepError.NoError) copy(error = null) else this
            // Ends progress and sets NoError, which the fragment shows as a network snackbar.
            PartialChange.ResultChange ->
                copy(isInProgress = false, error = TermsViewState.State.StepError.NoError)
            // Keeps the current error value; only isInProgress changes.
            PartialChange.ProgressChange -> copy(isInProgress = true)
            PartialChange.IdleChange -> TermsViewState.IdleState
        }

    private fun TermsUserInputData.validateUserInputsAndSendStep(): Observable<out PartialChange> {
        val userInputError: TermsViewState.State.StepError.UserInputError? =
                if (!allPointsChecked)
                    TermsViewState.State.StepError.UserInputError(agreementsNotAccepted = !allPointsChecked)
                else
                    null
        return if (userInputError == null) partialChanges()
        else Observable.just(PartialChange.NewUserInputError(userInputError))
    }

    sealed class PartialChange {
        object IdleChange : PartialChange()
        object ProgressChange : PartialChange()
        object ResultChange : PartialChange()
        data class NewUserInputError(val userInputError: TermsViewState.State.StepError.UserInputError) :
            PartialChange()

        object ClearErrorChange : PartialChange()
        object DismissErrorChange : PartialChange()
    }
}
