/*
 * Turns the view's submit snapshots and continue signals into one stream of view states. Submits
 * move to the io scheduler and are validated. Each becomes either an input error or a
 * signature-step request. A request emits Started, then Succeeded, or Failed followed two seconds
 * later by Reset. scan folds all partial changes through reduce, starting from an idle State, and
 * NextStepState is terminal. Results are delivered on the main thread to the view's render.
 */
package com.quavedor.feature.register.motorvehiclereport

import com.quavedor.common.emitWithDelay
import com.quavedor.register.core.data.RegistrationRepository
import com.quavedor.register.core.data.model.RegistrationStep
import com.hannesdorfmann.mosby3.mvi.MviBasePresenter
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.Observables
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit

class MotorVehicleReportPresenter(
    private val registrationController: RegistrationRepository
) : MviBasePresenter<MotorVehicleReportView, MotorVehicleReportViewState>() {

    override fun bindIntents() {
        // Moving to io keeps validation and the repository call off the main thread.
        val userInputs = intent { it.userInputs() }.observeOn(Schedulers.io())

        // Through switchMap, a new submit disposes the previous request chain, including a delayed
        // RequestReset that has not yet fired.
        val s = Observable.merge<PartialChange>(
            userInputs.switchMap(::validateUserInputsAndSendStep),
            intent { it.continueClicks() }.map { PartialChange.ContinueClicked }
        ).scan<MotorVehicleReportViewState>(MotorVehicleReportViewState.State()) { state, partialChange ->
            // Once the next step is reached, further changes are ignored
            when (state) {
                MotorVehicleReportViewState.NextStepState -> state
                is MotorVehicleReportViewState.State -> reduce(state, partialChange)
            }
        }
            .observeOn(AndroidSchedulers.mainThread())

        subscribeViewState(s) { view, viewState -> view.render(viewState) }
    }

    /**
     * Example: State(isInProgress=true, error=null) with RequestFailed gives State(false,
     * NetworkError). A following RequestReset gives State(false, null). RequestSucceeded leaves
     * State entirely, so isInProgress is never reset on success.
     */
    private fun reduce(
        state: MotorVehicleReportViewState.State,
        change: PartialChange
    ): MotorVehicleReportViewState = when (change) {
        is PartialChange.ContinueClicked -> when {
            // Only an input error is cleared here. A network error stays until RequestReset.
            state.error is MotorVehicleReportViewState.State.ErrorState.UserInputError -> state.copy(
                error = null
            )
            else -> state
        }
        is PartialChange.NewUserInputError -> state.copy(
            error = change.userInputError
        )
        PartialChange.RequestSucceeded -> MotorVehicleReportViewState.NextStepState
        PartialChange.RequestFailed -> state.copy(
            isInProgress = false,
            error = MotorVehicleReportViewState.State.ErrorState.NetworkError
        )
        // Only the progress flag changes, and any existing error is kept.
        PartialChange.RequestStarted -> state.copy(isInProgress = true)
        // isInProgress is already false from RequestFailed, so only the network error needs
        // clearing.
        PartialChange.RequestReset -> when {
            state.error == MotorVehicleReportViewState.State.ErrorState.NetworkError -> state.copy(
                error = null
            )
            else -> state
        }
    }
    /**
     * When the repository's completable finishes, it maps to RequestSucceeded, and startWith puts
     * RequestStarted first. Any error is replaced by emitWithDelay, with RequestFailed as the
     * start value and RequestReset after two seconds.
     */
    private fun sendStep2(signature: String): Observable<PartialChange> = registrationController.submitSignatureStep(
        RegistrationStep.StepBody.SignatureBody(signature)
    ).toSingleDefault<PartialChange>(
        PartialChange.RequestSucceeded
    ).toObservable().startWith(
        PartialChange.RequestStarted
    ).onErrorResumeNext(
        Observables.emitWithDelay<PartialChange>(
            value = PartialChange.RequestReset,
            startWith = PartialChange.RequestFailed,
            delay = 2, timeUnit = TimeUnit.SECONDS
        )
    )

    /**
     * Example: allPointsChecked=false and signature "  " give UserInputError(true, true).
     * hasErrors is then true, so one NewUserInputError is emitted and no request is sent. Only
     * when both checks pass is sendStep2 called.
     */
    private fun validateUserInputsAndSendStep(
        userData: MotorVehicleReportUserData
    ): Observable<out PartialChange> = MotorVehicleReportViewState.State.ErrorState.UserInputError(
        agreementsNotAccepted = !userData.allPointsChecked,
        signatureIsBlank = userData.signature.isBlank()
    ).let { userInputError ->
        when {
            userInputError.hasErrors() -> Observable.just(PartialChange.NewUserInputError(userInputError))
            else -> sendStep2(userData.signature)
        }
    }

    /**
     * Private, so these partial changes exist only between the presenter's streams and reduce.
     */
    private sealed class PartialChange {
        object RequestSucceeded : PartialChange()
        object RequestStarted : PartialChange()
        object RequestFailed : PartialChange()
        object RequestReset : PartialChange()
        object ContinueClicked : PartialChange()
        data class NewUserInputError(
            val userInputError: MotorVehicleReportViewState.State.ErrorState.UserInputError
        ) : PartialChange()
    }
}
