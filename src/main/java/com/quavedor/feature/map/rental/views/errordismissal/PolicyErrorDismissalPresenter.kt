/*
 * Runs the policy error dismissal screen as an MVI pipeline. Switch toggles and rental activity
 * updates are folded by reduceToSwitchesStateResult into a shared ErrorDismissalResult that holds
 * one on/off switch per dismissible error. A continue click reads the latest result and, if every
 * switch is on, starts a checkout or a pause through the ActivityController; a cancel click stops
 * the rental. Those outcomes, ErrorShown acknowledgements and the switch results are merged and
 * folded by reduceViewState into the ErrorDismissalViewState that the view renders.
 */
package com.quavedor.feature.map.rental.views.errordismissal

import app.checkout.ActivityController
import app.checkout.IncentiveZoneProvider
import app.checkout.RentalActivity
import app.rental.config.DismissibleError
import com.quavedor.common.applyIoSchedulers
import com.quavedor.common.labelResOf
import com.quavedor.common.model.SwitchTag
import com.quavedor.common.view.switchlist.SwitchBaseState
import com.quavedor.feature.map.rental.views.errordismissal.ErrorDismissalViewState.IdleViewState
import com.quavedor.feature.map.rental.views.errordismissal.ErrorDismissalViewState.ErrorDismissal as ShowingErrors
import com.quavedor.feature.map.rental.views.errordismissal.ErrorDismissalResult.HiddenDismissal
import com.quavedor.feature.map.rental.views.errordismissal.ErrorDismissalResult.ErrorDismissal as SwitchesDismissal
import com.hannesdorfmann.mosby3.mvi.MviBasePresenter
import io.reactivex.Observable

/**
 * activityController supplies rental activity and performs stop, checkout and pause;
 * checkoutTargetController only provides the incentive result passed to checkout when a rental
 * ends.
 */
class PolicyErrorDismissalPresenter internal constructor(
    private val activityController: ActivityController,
    private val checkoutTargetController: IncentiveZoneProvider
) : MviBasePresenter<ErrorDismissalView, ErrorDismissalViewState>() {

    /**
     * Inputs to the switches reducer, coming from activity updates or from the user's switch
     * toggles.
     */
    sealed class SwitchesState {
        companion object {
            /**
             * The two policy-error-dismissal phases become ErrorDismissal with their error lists,
             * pausing and ending become ChangingActivity, and any other activity becomes
             * IgnoredActivity, which hides open switches.
             */
            fun fromActivity(activity: RentalActivity) = when (activity) {
                is RentalActivity.RentalPhase.PausedPolicyErrorDismissal -> {
                    ErrorDismissal(
                        PolicyDismissalType.RENTAL_PAUSE,
                        activity.list
                    )
                }
                is RentalActivity.RentalPhase.RentalEndPolicyErrorDismissal -> {
                    ErrorDismissal(
                        PolicyDismissalType.RENTAL_END,
                        activity.list
                    )
                }
                is RentalActivity.RentalPhase.Pausing -> {
                    ChangingActivity(PolicyDismissalType.RENTAL_PAUSE)
                }
                is RentalActivity.RentalPhase.EndingRental -> ChangingActivity(
                    PolicyDismissalType.RENTAL_END
                )
                else -> IgnoredActivity
            }
        }

        data class ErrorDismissal(
            val policyDismissalType: PolicyDismissalType,
            val dismissibleErrorsState: List<DismissibleError>
        ) : SwitchesState()

        /**
         * Records that the rental is now pausing or ending without changing any switch value.
         */
        data class ChangingActivity(val policyDismissalType: PolicyDismissalType) : SwitchesState()

        object IgnoredActivity : SwitchesState()
        data class SwitchChange(
            val switchTagChange: SwitchBaseState<SwitchTag>
        ) : SwitchesState()
    }

    override fun bindIntents() {
        // Each switch toggle from the view becomes a SwitchChange for the shared reducer.
        val switchStatesObservable = intent {
            it.policyErrorSwitchChange
        }.map(SwitchChangeEventMapper)

        val activityObservable = activityController.activityObservable.map(ActivityEventMapper)

        // Seeded with HiddenDismissal. share() lets the continue branch and the view-state merge
        // observe a single scan; without it each subscriber would run its own fold over separate
        // subscriptions to the activity and intent streams.
        val switchesState =
            Observable.merge(switchStatesObservable, activityObservable)
                .scan(HiddenDismissal, this::reduceToSwitchesStateResult)
                .share()

        // stopRental returns a Completable, so this branch emits no items and carries only
        // completion or failure.
        val cancelObs = intent { it.cancelClicks }
            .flatMapCompletable { activityController.stopRental() }

        // withLatestFrom drops a click that arrives before switchesState has emitted to it.
        // switchMap disposes a checkout or pause still in flight when another click arrives.
        val continueClicksObs = intent { it.rentalContinueClicks }
            .withLatestFrom(
                switchesState,
                ContinueStateCombiner
            )
            .switchMap {
                // A click while the switches are hidden produces nothing.
                if (it is SwitchesDismissal) {
                    // The rental action only runs once every error switch is turned on.
                    val rentalAction = if (!it.dismissibleErrorsState.values.all { it }) {
                        // The view reducer turns Dismiss into an ErrorDismissalException error.
                        Observable.just(RentalAction.Dismiss)
                    } else {
                        // Each key is turned back into its DismissibleError by name. An empty map
                        // passes all(), so the call then runs with an empty list.
                        val errorList = it.dismissibleErrorsState.keys.map { it.toErrorType() }
                        // Ending checks out with the current incentive result; pausing needs only
                        // the errors.
                        val checkoutObs = when (it.policyDismissalType) {
                            PolicyDismissalType.RENTAL_END -> activityController.checkoutAndDismiss(
                                checkoutTargetController.getIncentiveResult(),
                                errorList
                            )

                            PolicyDismissalType.RENTAL_PAUSE -> activityController.pauseAndDismiss(
                                errorList
                            )
                        }
                        // Emits Retry first, which marks the action as executing in the view
                        // state, then Success when the completable finishes.
                        checkoutObs
                            .toSingleDefault<RentalAction>(RentalAction.Success)
                            .toObservable()
                            .startWith(RentalAction.Retry)
                            .onErrorResumeNext(ErrorToActionMapper)
                    }
                    rentalAction
                } else {
                    Observable.empty<RentalAction>()
                }
            }
        // switchesState supplies SwitchesDismissal and HiddenDismissal, ErrorShown supplies Idle,
        // and the continue branch supplies RentalAction values.
        val events = Observable.merge(
            switchesState,
            intent { it.errorShown }.map(ErrorShownMapper),
            continueClicksObs,
            cancelObs.toObservable()
        )
        val viewStateObservable = events
            .scan(
                IdleViewState,
                this::reduceViewState
            )
        subscribeViewState(
            viewStateObservable.applyIoSchedulers()
        ) { view, viewState -> view.renderViewState(viewState) }
    }

    /**
     * While switches are shown: a new ErrorDismissal is merged through reconcile with a converter
     * that builds an all-off map, IgnoredActivity hides them, ChangingActivity records the running
     * action type, and SwitchChange updates one entry. While hidden, only ErrorDismissal opens
     * them; ChangingActivity and SwitchChange leave the state unchanged.
     */
    private fun reduceToSwitchesStateResult(
        prevState: ErrorDismissalResult,
        result: SwitchesState
    ): ErrorDismissalResult = when (prevState) {
        is SwitchesDismissal -> when (result) {
            is SwitchesState.ErrorDismissal -> prevState.reconcile(result) { it.toSwitchTagMap() }
            is SwitchesState.IgnoredActivity -> HiddenDismissal
            is SwitchesState.ChangingActivity -> prevState.copy(executingRentalAction = result.policyDismissalType)
            is SwitchesState.SwitchChange -> {
                // valueOf throws IllegalArgumentException if the tag names no DismissibleError;
                // the key is rebuilt from the enum so it matches keys made by toSwitchTagMap.
                val errorType = result.switchTagChange.data.toErrorType()
                // Map.plus replaces the value for an existing key or adds it: {A=false, B=false}
                // with B checked gives {A=false, B=true}.
                prevState.copy(
                    dismissibleErrorsState = prevState.dismissibleErrorsState.plus(
                        Pair(
                            errorType.toSwitchTag(),
                            result.switchTagChange.isChecked
                        )
                    )
                )
            }
        }
        HiddenDismissal -> {
            // A new dismissal starts with every switch off and no action executing.
            if (result is SwitchesState.ErrorDismissal) {
                SwitchesDismissal(
                    policyDismissalType = result.policyDismissalType,
                    dismissibleErrorsState = result.dismissibleErrorsState.toSwitchTagMap(),
                    executingRentalAction = null
                )
            } else {
                prevState
            }
        }
    }

    /**
     * IdleViewState leaves only on a SwitchesDismissal. While showing: Retry marks the dismissal
     * type as executing, Success clears it, RentalActionError stores the throwable and clears it,
     * Dismiss stores an ErrorDismissalException, Idle clears the error, and HiddenDismissal
     * returns to IdleViewState.
     */
    private fun reduceViewState(
        prevState: ErrorDismissalViewState,
        result: ErrorDismissalBase
    ): ErrorDismissalViewState = when (prevState) {
        is IdleViewState -> when (result) {
            is SwitchesDismissal -> ShowingErrors.from(result)
            else -> prevState
        }
        is ShowingErrors -> when (result) {
            is SwitchesDismissal -> ShowingErrors.from(result)
            is HiddenDismissal -> IdleViewState
            is RentalAction.Dismiss -> prevState.copy(error = ErrorDismissalException())
            is RentalAction.Retry -> prevState.copy(executingRentalAction = prevState.policyDismissalType)
            is Idle -> prevState.copy(error = null)
            is RentalAction.Success -> prevState.copy(executingRentalAction = null)
            is RentalAction.RentalActionError -> prevState.copy(
                error = result.throwable,
                executingRentalAction = null
            )
        }
    }
}

/**
 * Expects tag to hold a DismissibleError name, as toSwitchTag sets it.
 */
private fun SwitchTag.toErrorType() = DismissibleError.valueOf(tag)

/**
 * Keys a switch by the enum constant's name and labels it with labelResOf.
 */
private fun DismissibleError.toSwitchTag() = SwitchTag(name, this.labelResOf())

/**
 * associate keeps the last pair for a repeated key, so a duplicated error gives one switch,
 * initially off.
 */
private fun List<DismissibleError>.toSwitchTagMap(): Map<SwitchTag, Boolean> =
    this.associate { it.toSwitchTag() to false }
