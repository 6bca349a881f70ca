/*
 * Drives a rental action button as a Mosby MVI presenter: activity updates decide whether the
 * button is visible. Each click runs an optional pre-action check, then waits for one user input,
 * then runs the subclass's rental action. Every step is a PartialChange, and both streams are
 * merged and folded by reduceState into one RentalActionButtonViewState, rendered on the main
 * thread. Errors on the click path become RentalButtonError and DismissProgressAndError changes
 * instead of ending the state stream.
 */
package com.quavedor.feature.map.confirmation

import app.checkout.ActivityController
import app.checkout.RentalActivity
import com.quavedor.common.Optional
import com.hannesdorfmann.mosby3.mvi.MviBasePresenter
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers

abstract class RentalActionButtonPresenter<T>
constructor(
    protected val activityController: ActivityController
) : MviBasePresenter<RentalActionButtonView<T>, RentalActionButtonViewState>() {

    /**
     * Assigned in bindIntents before the clicks intent is built, and read by userInputChanges only
     * when a click is handled, so it is set by then.
     */
    private lateinit var userInputIntent: Observable<UserInputIntent<T>>

    override fun bindIntents() {

        val initialViewState = RentalActionButtonViewState()
        // distinctUntilChanged drops repeated ShowButton or HideButton, so activity updates that
        // keep the same selection produce no new state.
        val statefulInputChanges =
                activityController.activityObservable
                        .map {
                            if (isUserInputSelected(it)) PartialChange.ShowButton
                            else PartialChange.HideButton
                        }
                        .distinctUntilChanged()

        userInputIntent = intent { it.userInput }
        // switchMap disposes the previous click's flow when a new click arrives, so only the
        // latest click's changes reach the reducer.
        val rentalActionCheck = intent { it.clicks }
                .switchMap { rentalActionCheck() }



        val mergedChanges = Observable.merge(statefulInputChanges, rentalActionCheck)
        // scan emits initialViewState first, then one state per change; data class equality lets
        // distinctUntilChanged skip identical states before rendering.
        val stateObservable: Observable<RentalActionButtonViewState> =
                mergedChanges
                        .scan(initialViewState, BiActionFunction { state: RentalActionButtonViewState, action: PartialChange -> reduceState(state, action) })
                        .distinctUntilChanged()
                        .observeOn(AndroidSchedulers.mainThread())

        subscribeViewState(stateObservable) { view, viewState -> view.renderViewState(viewState) }
    }

    /**
     * Indicates if the rental action can be executed right away or if some async process needs to be wait for.
     */
    open fun shouldShowPreActionMessage(): Single<Optional<DialogContent>>? = null

    /**
     * Must be non-null whenever shouldShowPreActionMessage emits a present DialogContent; true
     * continues to user input, false returns to idle.
     */
    open fun acceptedPreAction(): Single<Boolean>? {
        return null
    }

    abstract fun isUserInputSelected(activity: RentalActivity): Boolean

    abstract fun executeRentalAction(activityController: ActivityController, data: T): Completable

    /**
     * In this default order the error is stored and rentalActionFinished set, then
     * DismissProgressAndError clears the error in the next state.
     */
    open fun handleRentalActionError(throwable: Throwable): Observable<PartialChange> =
            Observable.just(PartialChange.RentalButtonError(throwable), PartialChange.DismissProgressAndError)

    private fun preActionMessageChanges(dialogContent: DialogContent): Observable<PartialChange> {
        // This throw happens inside rentalActionCheck's flatMapObservable, so it reaches that
        // method's onErrorResumeNext as a RentalButtonError.
        val preActionTap = acceptedPreAction() ?: throw IllegalArgumentException("Preaction was overridden but message accepted single is null, did you forget to overwrite it?")
        return preActionTap
                .flatMapObservable {
                    // Idle clears the dialog first; on acceptance the flow then waits for user
                    // input, on refusal it ends there.
                    if (it) Observable.just<PartialChange>(PartialChange.Idle).concatWith(userInputChanges())
                    else Observable.just(PartialChange.Idle)
                }
                .startWith(PartialChange.ShowPreActionMessage(dialogContent))
                .onErrorResumeNext(ErrorRetryDelay)
    }

    /**
     * A null check skips straight to user input. Otherwise ExecutingPreAction is emitted first, an
     * empty Optional goes to user input, a present one shows the dialog, and errors become
     * handleRentalActionError's changes.
     */
    private fun rentalActionCheck(): Observable<PartialChange> {
        val shouldShowPreActionMessage = shouldShowPreActionMessage()
        return if(shouldShowPreActionMessage == null) {
            userInputChanges()
        } else {
            shouldShowPreActionMessage
                    .flatMapObservable {
                        val dialogContent = it.unwrap()
                        if(dialogContent != null) {
                            preActionMessageChanges(dialogContent)
                        } else {
                            userInputChanges()
                        }
                    }
                    .onErrorResumeNext(ActionFunction(::handleRentalActionError))
                    .startWith(PartialChange.ExecutingPreAction)
        }
    }

    /**
     * Takes one user input per click. NoUserInput finishes at once; for accepted data the sequence
     * is WaitingForUserInput, DismissProgressAndError, then RentalActionFinished once
     * executeRentalAction completes.
     */
    private fun userInputChanges(): Observable<PartialChange> =
            userInputIntent
                    .firstElement()
                    .flatMapObservable {
                        when (it) {
                            is UserInputIntent.NoUserInput -> Observable.just(PartialChange.RentalActionFinished)
                            is UserInputIntent.CollectedData<*> ->
                                executeRentalAction(activityController, it.data as T)
                                        .andThen(Observable.just<PartialChange>(PartialChange.RentalActionFinished))
                                        .startWith(PartialChange.DismissProgressAndError)
                                        .onErrorResumeNext(ActionFunctionWrapper(::handleRentalActionError))
                        }
                    }
                    .startWith(PartialChange.WaitingForUserInput)

    /**
     * Each change touches only its own fields; no change sets rentalActionFinished back to false,
     * and only Idle clears preActionMessage.
     */
    private fun reduceState(state: RentalActionButtonViewState, action: PartialChange): RentalActionButtonViewState =
            when (action) {
                is PartialChange.DismissProgressAndError -> state.copy(waitingForUserInput = false, isExecutingPreAction = false, rentalActionError = null)
                is PartialChange.HideButton -> state.copy(isVisible = false)
                is PartialChange.ShowButton -> state.copy(isVisible = true)
                is PartialChange.RentalButtonError -> state.copy(rentalActionFinished = true, rentalActionError = action.throwable)
                is PartialChange.RentalActionFinished -> state.copy(waitingForUserInput = false, rentalActionFinished = true)
                is PartialChange.ShowPreActionMessage -> state.copy(preActionMessage = action.dialogContent, isExecutingPreAction = false)
                is PartialChange.Idle -> state.copy(preActionMessage = null)
                is PartialChange.ExecutingPreAction -> state.copy(isExecutingPreAction = true)
                is PartialChange.WaitingForUserInput -> state.copy(waitingForUserInput = true, isExecutingPreAction = false)
            }

    /**
     * Every step of the button flow; the when in reduceState is exhaustive, so each new subclass
     * needs a branch there.
     */
    sealed class PartialChange {
        data class RentalButtonError(val throwable: Throwable) : PartialChange()
        data class ShowPreActionMessage(val dialogContent: DialogContent) : PartialChange()
        object ShowButton : PartialChange()
        object HideButton : PartialChange()
        object RentalActionFinished : PartialChange()
        object DismissProgressAndError : PartialChange()
        object WaitingForUserInput : PartialChange()
        object ExecutingPreAction : PartialChange()
        object Idle : PartialChange()
    }
}
