/*
 * Turns continue clicks into validation or a profile save, and folds each result into a view state
 * that is rendered on the main thread. Each click takes the latest date. An empty date yields an
 * error, and a selected date is sent to the profile repository. Results arrive as
 * BirthDateValidation values that reduceState merges into the previous State, and the next date
 * emission clears errors.
 */
package com.quavedor.feature.settings.editprofile.birthdate

import app.profile.ProfileRepository
import app.profile.ProfileStepThrowable
import com.quavedor.common.view.birthdatetextinput.BirthDatePickerTextInputLayout.DateSelected as DateSelection
import com.quavedor.data.profile.model.ProfileUpdate
import com.hannesdorfmann.mosby3.mvi.MviBasePresenter
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.BiFunction
import io.reactivex.functions.Function
import org.threeten.bp.LocalDate

class BirthDatePresenter(
    private val userProfileRepository: ProfileRepository
) : MviBasePresenter<BirthDateView, BirthDateViewState>() {

    /**
     * Assigned at the start of bindIntents. startWithError reads it, so it must be set before any
     * click is handled.
     */
    private lateinit var birthDateIntent: Observable<DateSelection>

    override fun bindIntents() {
        birthDateIntent = intent { it.birthDate }

        // withLatestFrom drops clicks that come before any date is emitted. switchMap disposes the
        // previous save or error stream when a new click arrives.
        val continueClickInput = intent { it.continueClicks() }
            .withLatestFrom(birthDateIntent, BiFunction { _: Unit, birthDate: DateSelection -> birthDate })
            .switchMap { birthDate ->
                when (birthDate) {
                    // With no date picked, this emits Completed, which marks the date invalid
                    // until the next date emission.
                    DateSelection.Empty -> startWithError(BirthDateValidation.Completed)
                    is DateSelection.Selected -> saveBirthDate(birthDate.localDate)
                }
            }

        // scan emits the default State first, so the view renders idle with no errors before any
        // click.
        val viewState = continueClickInput
            .scan<BirthDateViewState>(BirthDateViewState.State(), BiFunction { oldViewState: BirthDateViewState, partialChange: BirthDateValidation ->
                when (oldViewState) {
                    // Once IdleState is reached, the scan keeps it for every later change.
                    BirthDateViewState.IdleState -> BirthDateViewState.IdleState
                    is BirthDateViewState.State -> reduceState(oldViewState, partialChange)
                }
            })
            .observeOn(AndroidSchedulers.mainThread())

        subscribeViewState(viewState) { view, viewState -> view.render(viewState) }
    }

    private fun reduceState(
        oldViewState: BirthDateViewState.State,
        partialChange: BirthDateValidation
    ): BirthDateViewState =
        when (partialChange) {
            // Loading is emitted when the save completes, which ends the State flow.
            BirthDateValidation.Loading -> BirthDateViewState.IdleState
            // Ready is emitted first by saveBirthDate, so progress shows and any unknown error is
            // hidden.
            BirthDateValidation.Ready -> oldViewState.copy(
                progressState = BirthDateViewState.ProgressState.IN_PROGRESS,
                otherError = null
            )
            BirthDateValidation.Empty -> oldViewState.copy(
                progressState = BirthDateViewState.ProgressState.IDLE,
                otherError = BirthDateViewState.ViewError.UNKNOWN_ERROR
            )
            BirthDateValidation.Completed -> oldViewState.copy(
                progressState = BirthDateViewState.ProgressState.IDLE,
                isBirthDateValid = false
            )
            // Cancelled comes from startWithError on the next date emission, and the progress
            // state is left as it is.
            BirthDateValidation.Cancelled -> oldViewState.copy(
                isBirthDateValid = true,
                ageInvalid = null
            )
            is BirthDateValidation.AgeInvalid -> oldViewState.copy(
                progressState = BirthDateViewState.ProgressState.IDLE,
                ageInvalid = partialChange.ageError
            )
        }

    /**
     * Emits Ready at once, then Loading once the update completes without error. Any failure is
     * mapped by onErrorResumeNext.
     */
    private fun saveBirthDate(birthDate: LocalDate): Observable<BirthDateValidation> {
        return userProfileRepository.updateProfile(ProfileUpdate.BirthDateUpdate(birthDate))
            .toSingleDefault<BirthDateValidation>(BirthDateValidation.Loading)
            .toObservable()
            .startWith(BirthDateValidation.Ready)
            .onErrorResumeNext(Function { throwable: Throwable ->
                when (throwable) {
                    is ProfileStepThrowable -> {
                        // A non-null `age` becomes an age error. Without it, the date is
                        // only flagged invalid. Other errors give `Empty`, which nothing clears.
                        throwable.identificationDataValidationResult.age
                            ?.let { startWithError(BirthDateValidation.AgeInvalid(it)) }
                            ?: startWithError(BirthDateValidation.Completed)
                    }
                    else -> Observable.just(BirthDateValidation.Empty)
                }
            })
    }

    // Emits the error first, then clears it as soon as the birth date changes.
    private fun startWithError(error: BirthDateValidation): Observable<BirthDateValidation> =
        birthDateIntent.firstElement()
            .map<BirthDateValidation> { BirthDateValidation.Cancelled }
            .toObservable()
            .startWith(error)
}
